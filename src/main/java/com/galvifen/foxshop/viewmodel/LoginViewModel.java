/*
 * Handles account requests and feeds their results into one LiveData of LoginRes that the screen
 * observes. Each method builds a LoginNetService from RetrofitClient, runs the request on the io
 * scheduler and handles the answer on the main thread. It then either publishes the response or
 * shows a toast. bindWx and bindPhone publish with postValue, while oneKeyLogin and register use
 * setValue, so the latter reach observers at once and the former only after the main thread's
 * queue runs.
 */
package com.galvifen.foxshop.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.galvifen.foxshop.model.req.BindPhoneReq;
import com.galvifen.foxshop.model.res.LoginRes;
import com.galvifen.foxshop.service.LoginNetService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import js.baselibrary.AppApplication;
import js.baselibrary.net.RetrofitClient;
import js.baselibrary.net.UserInfo;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.tips.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves login, registration and account binding. Every successful call, whatever its kind, and
 * every answer to register land in the one loginInfo stream, so an observer cannot tell which
 * request produced a value.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Holds only the latest value, and an observer that starts observing later still receives it,
     * so a screen reopened after a login sees the old LoginRes at once.
     */
    private final MutableLiveData<LoginRes> loginInfo = new MutableLiveData<>();

    /**
     * Returns the stream typed as LiveData, which has no public setter, so callers only observe
     * it.
     */
    public LiveData<LoginRes> getLoginInfo() {
        return loginInfo;
    }

    /**
     * Sends the code with the fixed platform tag "android".
     */
    public void bindWx(String code) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.bindWx(code, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginRes res) {
                // A ret of 0 is the only success. Any other ret, like a failed request in onError,
                // shows the same generic toast and leaves loginInfo unchanged.
                if (res.getRet() == 0) {
                    // onNext already runs on the main thread, so postValue here only defers
                    // delivery to the next main-loop pass. Two posts made before that pass deliver
                    // only the second.
                    loginInfo.postValue(res);
                } else {
                    ToastUtils.show(AppApplication.getInstance(), "服务异常,请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(AppApplication.getInstance(), "服务异常,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * enabledPush is sent as enabled_push. This reads the stored user, so it only works after SpUtils holds
     * a user.
     */
    public void bindPhone(String phone, boolean enabledPush) {
        UserInfo user = SpUtils.getUser();
        String registrationID = JPushInterface.getRegistrationID(AppApplication.getInstance());
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        // The request is JSON-encoded with Gson, so the server sees the BindPhoneReq field names
        // as written: enabled_push, mobile and registrationID.
        BindPhoneReq bindPhoneReq = new BindPhoneReq();
        bindPhoneReq.enabled_push = enabledPush;
        bindPhoneReq.mobile = phone;
        bindPhoneReq.registrationID = registrationID;
        String body = new Gson().toJson(bindPhoneReq);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        // The stored user's ID becomes a string by concatenation with an empty string, e.g. 42
        // becomes "42", and is passed as the first argument.
        apiService.bindPhone(user.getUser().getId() + "", requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginRes res) {
                if (res.getRet() == 0) {
                    loginInfo.postValue(res);
                } else {
                    ToastUtils.show(AppApplication.getInstance(), "服务异常,请稍后重试");
                }
            }

            // A failed request shows the same toast as a non-zero ret and posts nothing.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(AppApplication.getInstance(), "服务异常,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the token with the fixed platform tag "android". On success setValue publishes at
     * once, which is allowed because onNext runs on the main thread. A non-zero ret shows the
     * generic toast, and a failed request shows the exception's own message instead.
     */
    public void oneKeyLogin(String token) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.oneKeyLogin(token, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginRes res) {
                if (res.getRet() == 0) {
                    loginInfo.setValue(res);
                } else {
                    ToastUtils.show("服务异常,请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Passes the mobile number and both codes unchanged, with the platform tag "android". Unlike
     * the other methods it shows no toast, so observers of loginInfo must check ret themselves and
     * also expect null.
     */
    public void register(String mobile, String msg_code, String reinv_code) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.register(mobile, msg_code, reinv_code, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginRes res) {
                // Every answer goes on; the screen handles a non-zero ret.
                loginInfo.setValue(res);
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parse failure goes on as null.
                loginInfo.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
