/*
 * Builds Retrofit instances for JSON endpoints, each over an OkHttp client whose interceptors
 * rewrite request headers before they go out. get() attaches the stored bearer token and JSON
 * headers, getLong() sets 60-second timeouts, and getVersionUpdateRetro() sends a fixed agent
 * string. All three take the base URL from Config.getBaseUrl() at build time, parse with Gson and
 * add RxJava2 call adapters. One HttpLoggingInterceptor is created once and shared, so settings
 * made on it, such as the redaction in get(), reach every client holding it.
 */
package js.baselibrary.net;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import js.baselibrary.AppApplication;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.SystemUtil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All three factories share these static fields and overwrite mRetrofit on every call. get() and
 * getVersionUpdateRetro() also overwrite mOkHttpBuilder, so getLong() reuses the builder the last
 * call left behind.
 */
public class RetrofitClient {
    private static Retrofit mRetrofit;
    private static OkHttpClient.Builder mOkHttpBuilder;
    /**
     * Created by the first factory call that finds it null and reused afterwards; it logs full
     * request and response bodies.
     */
    private static HttpLoggingInterceptor mLogging;

    /**
     * 超时时长
     */
    public static Retrofit getLong() {
        // Only a missing builder gets the csapp User-Agent interceptor; if get() ran earlier, its
        // builder, token interceptor included, is reused and gains these timeouts.
        if (mOkHttpBuilder == null)
            mOkHttpBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            String device = "";
                            try {
                                // Rebuilt on every request as brand,model,version joined by
                                // commas; any exception from SystemUtil leaves it empty, giving a
                                // bare csapp/ agent.
                                device = SystemUtil.getDeviceBrand() + ","
                                        + SystemUtil.getSystemModel() + ","
                                        + SystemUtil.getSystemVersion();//手机型号,手机版本
                            } catch (Exception e) {
                                device = "";
                            }
                            // Removing first leaves exactly one User-Agent, since addHeader would
                            // otherwise append beside an existing value.
                            Request request = chain.request().newBuilder()
                                    .removeHeader("User-Agent")
                                    .addHeader("User-Agent", "csapp/" + device)
                                    .build();
                            return chain.proceed(request);
                        }
                    })
            ;

        //打印请求结果
        if (mLogging == null) {
            mLogging = new HttpLoggingInterceptor();
            //发送请求 + 接收的log日志 + 返回内容
            mLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added after the header interceptor, so it runs second and logs the rewritten
            // request.
            mOkHttpBuilder.interceptors().add(mLogging);
        }
        // Timeouts only affect clients built after this point, so the Retrofit below is built anew.
        mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
        mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);

        // Built on every call, like the other factories, so the 60 s timeouts always apply.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpBuilder.build())
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return mRetrofit;
    }

    public static Retrofit get() {
        // A fresh builder on every call, so this client does not carry the timeouts set by
        // getLong().
        mOkHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String device = "";
                        try {
                            device = SystemUtil.getDeviceBrand() + ","
                                    + SystemUtil.getSystemModel() + ","
                                    + SystemUtil.getSystemVersion();//手机型号,手机版本
                        } catch (Exception e) {
                            device = "";
                        }
                        // Read on every request, so a token saved later is used without rebuilding
                        // the client; an empty stored string makes Gson return null, and no
                        // Authorization header is sent.
                        String userinfo = SpUtils.getString(AppApplication.getInstance(), "USER_INFO", "");
                        UserInfo user = new Gson().fromJson(userinfo, UserInfo.class);
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        if (user != null && !TextUtils.isEmpty(user.getToken())) {
                            requestBuilder.addHeader("Authorization", "Bearer " + user.getToken());
                        }
                        // addHeader appends, so a Content-Type or Accept the caller already set is
                        // kept alongside these values.
                        requestBuilder.addHeader("Content-Type", "application/json")
                                .addHeader("Accept", "application/json");
                        Request request = requestBuilder.removeHeader("User-Agent")
                                .addHeader("User-Agent", "fox/" + device)
                                .build();
                        return chain.proceed(request);
                    }
                });
        // Both branches attach the shared interceptor, so this client logs even when another
        // factory created it.
        if (mLogging == null) {
            mLogging = new HttpLoggingInterceptor();
            //发送请求 + 接收的log日志 + 返回内容
            mLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
            mOkHttpBuilder.interceptors().add(mLogging);
        } else {
            mOkHttpBuilder.interceptors().add(mLogging);
        }
        // keep the bearer token out of the request log
        mLogging.redactHeader("Authorization");

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpBuilder.build())
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return mRetrofit;
    }

    public static Retrofit getVersionUpdateRetro() {
        // OkHttp header names are case-insensitive, so removing user-agent also drops any
        // User-Agent before the fixed value is added.
        mOkHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .removeHeader("user-agent")
                                .addHeader("user-agent", "Android")
                                .build();
                        return chain.proceed(request);
                    }
                });
        // Unlike get(), the shared interceptor is attached only when it does not exist yet.
        if (mLogging == null) {
            mLogging = new HttpLoggingInterceptor();
            //发送请求 + 接收的log日志 + 返回内容
            mLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
            mOkHttpBuilder.interceptors().add(mLogging);
        }
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpBuilder.build())
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return mRetrofit;
    }
}
