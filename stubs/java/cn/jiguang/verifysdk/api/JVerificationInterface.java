// Stand-in for the JiGuang verification SDK (JVerification), which no registry serves. The carrier
// number is the system property "jverify.number": with it set, pre-login succeeds (7000) and one-key
// login fetches a login token for that number from the backend stand-in (6000); without it both fail,
// so the app falls back to phone login. SMS codes are requested from the backend stand-in (3000).
// The backend is found at the system property "foxshop.baseUrl" (ending with "/"). Network work runs
// on OkHttp's threads; every callback is delivered on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JVerificationInterface {

    private static final int PRE_LOGIN_OK = 7000;
    private static final int PRE_LOGIN_FAIL = 7001;
    private static final int LOGIN_OK = 6000;
    private static final int LOGIN_FAIL = 6001;
    private static final int SMS_OK = 3000;
    private static final int SMS_FAIL = 3001;
    private static final String OPERATOR = "CM";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Backend answer: {"ret":0,"data":"..."}. */
    private static class StubResult {
        int ret = -1;
        String data;
    }

    private interface ResultHandler {
        void onResult(boolean ok, String data);
    }

    public static void init(Context context) {
        // Nothing to set up: the stand-in reads its settings on each call.
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        boolean hasNumber = !TextUtils.isEmpty(System.getProperty("jverify.number"));
        deliver(new ResultHandler() {
            @Override
            public void onResult(boolean ok, String data) {
                listener.onResult(ok ? PRE_LOGIN_OK : PRE_LOGIN_FAIL, data);
            }
        }, hasNumber, hasNumber ? "预取号成功" : "无法获取本机号码");
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        ResultHandler handler = new ResultHandler() {
            @Override
            public void onResult(boolean ok, String data) {
                listener.onResult(ok ? LOGIN_OK : LOGIN_FAIL, data, OPERATOR);
            }
        };
        String number = System.getProperty("jverify.number");
        if (TextUtils.isEmpty(number)) {
            deliver(handler, false, "无法获取本机号码");
        } else {
            fetch("stub/jverify/token", "number", number, handler);
        }
    }

    public static void getSmsCode(Context context, String phone, String signId, String tempId,
                                  final RequestCallback<String> callback) {
        fetch("stub/jverify/sms", "mobile", phone, new ResultHandler() {
            @Override
            public void onResult(boolean ok, String data) {
                callback.onResult(ok ? SMS_OK : SMS_FAIL, data);
            }
        });
    }

    /** GET baseUrl + path?name=value; answers on the main thread with data, or an error text. */
    private static void fetch(String path, String name, String value, final ResultHandler handler) {
        String baseUrl = System.getProperty("foxshop.baseUrl");
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl + path);
        if (base == null) {
            deliver(handler, false, "未配置服务地址");
            return;
        }
        Request request = new Request.Builder()
                .url(base.newBuilder().addQueryParameter(name, value).build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, false, "网络错误: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                StubResult result = null;
                try {
                    result = new Gson().fromJson(body, StubResult.class);
                } catch (RuntimeException ignored) {
                    // not the expected JSON: reported as a failure below
                }
                if (response.isSuccessful() && result != null && result.ret == 0 && !TextUtils.isEmpty(result.data)) {
                    deliver(handler, true, result.data);
                } else {
                    deliver(handler, false, "请求失败: " + response.code() + " " + body);
                }
            }
        });
    }

    private static void deliver(final ResultHandler handler, final boolean ok, final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(ok, data);
            }
        });
    }
}
