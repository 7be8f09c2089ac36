package js.baselibrary.utils.tips;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import js.baselibrary.R;

public class NotifyUtils {
    /**
     * 取消所有通知
     * */
    public static void cancelNotify(Context context){
        ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * @param title 标题
     * @param content 内容
     * @param id 通知id
     * */
    public static void showNotify(Context context,String title,String content,int id){
        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("default", "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Vibration pattern alternates off and on times in ms: wait 0, vibrate 1000, pause 1000,
        // vibrate 1000. Lights blink green, 1000 ms on and 1000 ms off.
        Notification notification = new NotificationCompat.Builder(context, "default")
                //实例化之后的必要设置 三者必须要有
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(content)
                //可选属性 震动
                .setVibrate(new long[]{0, 1000, 1000, 1000})
                //闪光灯
                .setLights(Color.GREEN,1000,1000)
                //向通知添加声音 震动 闪光灯 都需要的话 使用Default Notification
                // Only the sound is the default, so the vibration and lights above stay.
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();

        // Posting again with the same id replaces the earlier notification instead of adding a new
        // one.
        notificationManager.notify(id,notification);
    }
}
