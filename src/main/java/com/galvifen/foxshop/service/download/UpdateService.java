/*
 * Downloads an APK named in the apkUrl extra and then opens the system installer for it.
 * onHandleIntent stores the save folder and calls downloadFile, which sets the updating_now
 * preference and calls downloadTo. downloadTo runs a blocking OkHttp request on the worker thread,
 * streams the body to saveFilePath/appName, and posts error, progress and success callbacks to the
 * main thread through mDelivery. Those callbacks update one notification via notifyMsg, clear
 * updating_now, and on success call installApk and stopSelf.
 */
package com.galvifen.foxshop.service.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.gson.internal.$Gson$Types;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.model.others.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import js.baselibrary.utils.GlobalConfig;
import js.baselibrary.utils.IOUtils;
import js.baselibrary.utils.LogUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateService extends IntentService {

    private NotificationManager mNotificationManager;          //通知管理通知栏
    private Handler mDelivery;                                 //更新UI的Handler
    private final int pushId = 1;                              //通知栏Id
    private String saveFilePath;                              //保存路径
    /**
     * Fixed file name, so each download overwrites the previous package at the same path.
     */
    private String appName = "com.galvifen.fox.apk";              //安装包文件名
    private int versioncode;

    public static final String PRIMARY_CHANNEL = "default";//通道id

    /**
     * Last percentage shown, -1 before any; it keeps onProgress from posting the same 10% step
     * twice, because many 64-byte reads map to one percentage.
     */
    private int lastSchedule = -1;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Main-looper Handler: every callback posted through it runs on the main thread, not on
        // the worker thread doing the download.
        mDelivery = new Handler(Looper.getMainLooper());                //获得主线程的Handler
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("结束");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.e("开始");
        // A null intent posts a failure notice and stops; an intent whose apkUrl extra
        // StringUtils.notNull rejects starts nothing and shows nothing.
        if (intent != null) {
            if (StringUtils.notNull(intent.getStringExtra("apkUrl"))) {
                String url = intent.getStringExtra("apkUrl");
                // Must be set before downloadFile, because getInstallIntent and installApk build
                // the package path from it.
                saveFilePath = GlobalConfig.getInstance().sdApkPath;       //设置文件保存的路径
                downloadFile(url);
            }
        } else {
            notifyMsg("温馨提醒", "文件下载失败", 0);
            stopSelf();
        }
    }

    /**
     * 下载文件：在 onHandleIntent 的工作线程里同步进行，服务一直活到文件存好
     *
     * @param url          下载的url
     * @param destFileDir  保存的文件夹
     * @param destFileName 保存的文件名
     * @param callback     回调
     * @return
     */
    private Call downloadTo(final String url, final String destFileDir, final String destFileName, final ProgressCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        final Call call = new OkHttpClient().newCall(request);
        // This Callback is never enqueued; it is invoked by hand below, so its body runs
        // synchronously on the calling thread.
        Callback download = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendFailedStringCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                // Reads 64 bytes at a time and posts a progress Runnable after each read: a
                // 1,048,576-byte package gives 1,048,576 / 64 = 16,384 posts.
                byte[] buf = new byte[64];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // An error answer is no package: the file is left as it was.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = new File(destFileDir, destFileName);
                    fos = new FileOutputStream(file);
                    int sum = 0;
                    DownloadInfo downloadInfo = new DownloadInfo();
                    // OkHttp reports -1 when the length is unknown; onProgress only notifies when
                    // it is above 0.
                    downloadInfo.contentLength = response.body().contentLength();
                    downloadInfo.filePath = file.getAbsolutePath();
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // The same DownloadInfo instance is posted each time, so a progress
                        // Runnable reads curLength as it is when it runs, which may be later than
                        // when it was posted.
                        downloadInfo.curLength = sum;
                        sendProgressResultCallback(downloadInfo, callback);
                    }
                    fos.flush();
                    // Success is posted only after the loop reaches end of stream.
                    sendSuccessResultCallback(downloadInfo, callback);
                } catch (final IOException e) {
                    // Both a non-2xx status and any read or write error land here and reach the
                    // callback's onError on the main thread.
                    sendFailedStringCallback(response.request(), e, callback);
                } finally {
                    IOUtils.close(is);
                    IOUtils.close(fos);
                }
            }
        };
        try {
            // execute() blocks until headers arrive; a network failure goes to onFailure,
            // otherwise onResponse streams the body on this thread.
            download.onResponse(call, call.execute());
        } catch (IOException e) {
            download.onFailure(call, e);
        }
        return call;
    }

    /**
     * 在主线程中执行
     *
     * @param request  请求
     * @param e        异常
     * @param callback 回调
     */
    private void sendFailedStringCallback(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError(request, e);
            }
        });
    }

    /**
     * 在主线程中执行
     *
     * @param object   object
     * @param callback 回调
     */
    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    /**
     * 在主线程中执行
     *
     * @param object   object
     * @param callback 回调
     */
    @SuppressWarnings("unchecked")
    private void sendProgressResultCallback(final Object object, final ProgressCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(object);
                }
            }
        });
    }

    public abstract static class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());

        }

        /**
         * Example: the anonymous class in downloadFile has generic superclass
         * ProgressCallback<DownloadInfo>, so index 0 gives DownloadInfo. A subclass that names no
         * type argument has a plain Class as superclass and triggers the RuntimeException.
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameter = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameter.getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

    }

    public abstract static class ProgressCallback<T> extends ResultCallback<T> {
        /**
         * No-op by default, so a subclass overrides it only to react to progress.
         */
        public void onProgress(final T info) {
        }
    }

    private void downloadFile(String url) {
        SpUtils.saveBoolean(this, "updating_now", true);
        downloadTo(url, saveFilePath, appName, new ProgressCallback<DownloadInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("Net", "onError");
                notifyMsg("温馨提醒", "安装包下载失败", 0);
                stopSelf();
                SpUtils.saveBoolean(UpdateService.this, "updating_now", false);
            }
            @Override
            public void onResponse(DownloadInfo info) {
                Log.e("Net", "onResponse");
                // Progress 100 makes notifyMsg drop the bar and attach the install PendingIntent.
                notifyMsg("温馨提醒", getResources().getString(R.string.app_name) + "安装包已下载完成，点击更新", 100);
                SpUtils.saveBoolean(UpdateService.this, "updating_now", false);
                installApk();
                stopSelf();
            }
            @Override
            public void onProgress(DownloadInfo info) {
                // Example: curLength 5,242,880 of contentLength 10,485,760 gives 0.5 × 100 = 50,
                // so one notice shows at 50 and later reads still giving 50 are skipped; an
                // unknown length of -1 yields a negative value that the check below suppresses.
                int progress = (int) ((info.getCurLength() * 1.0f / (info.getContentLength() * 1.0f)) * 100);
                // The first reads give 0, which passes the 10% test and shows a notice without a
                // bar; reaching the full length gives 100, which attaches the install intent
                // before onResponse runs.
                if (info.getContentLength() > 0 && progress % 10 == 0 && lastSchedule != progress) {
                    notifyMsg("温馨提醒", "安装包正在下载..", progress);
                    lastSchedule = progress;
                }
            }
        });
    }

    /**
     * 显示通知栏消息
     */
    private void notifyMsg(String title, String text, int progress) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, PRIMARY_CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        // A bar only for 1 to 99; 0 and 100 both clear it with setProgress(0, 0, false).
        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
        }
        builder.setContentText(text);
        if (progress >= 100) {
            builder.setContentIntent(getInstallIntent());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder.build();
            // Assigning flags replaces those build() set; e.g. progress 40 gives ONGOING_EVENT
            // plus AUTO_CANCEL, while 0 or 100 gives only AUTO_CANCEL, so the user can swipe it
            // away.
            notification.flags = (progress > 0 && progress < 100 ? Notification.FLAG_ONGOING_EVENT : 0) + Notification.FLAG_AUTO_CANCEL;
            // Id 0 for every notice, so each call replaces the previous one rather than stacking.
            notificationManager.notify(0, notification);
        }
    }

    private PendingIntent getInstallIntent() {
        // 从sd卡获取文件
        File file = new File(saveFilePath, appName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all flags, so it comes before addFlags; swapping them would drop
            // the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.galvifen.foxshop.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
        }
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void installApk() {
        LogUtils.e("走到这里了");
        File file = new File(saveFilePath, appName);
        if (!file.exists()) {
            LogUtils.e("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.galvifen.foxshop.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starting an Activity from a Service needs FLAG_ACTIVITY_NEW_TASK, set on both branches
        // above.
        startActivity(intent);
    }
}
