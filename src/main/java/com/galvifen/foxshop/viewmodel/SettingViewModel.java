/*
 * Fetches app-wide settings and content, such as the flash screen, ads, version, push setting,
 * home index, configs, navigation and emergency data, each into its own LiveData. Every method
 * builds a LoginNetService from RetrofitClient, subscribes on the io scheduler, observes on the
 * main thread and posts the response only when ret is 0. Failures are mostly silent. getFlash is
 * the one method that reports them through a second stream, and getNavConfigs is the one that
 * reports a failed request through EventBus. Each stream keeps only its latest value.
 */
package com.galvifen.foxshop.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvifen.foxshop.model.res.EmergencyRes;
import com.galvifen.foxshop.model.res.FlashRes;
import com.galvifen.foxshop.model.res.IndexRes;
import com.galvifen.foxshop.model.res.MineRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.model.res.NotifyRes;
import com.galvifen.foxshop.model.res.VersionRes;
import com.galvifen.foxshop.service.LoginNetService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import js.baselibrary.net.EventBean;
import js.baselibrary.net.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

public class SettingViewModel extends ViewModel {
    /**
     * Filled only by a ret-0 flash response, while failures go to onErrorInfo instead.
     */
    private MutableLiveData<FlashRes> getFlashInfo = new MutableLiveData<>();
    /**
     * Receives a new FlashRes whenever getFlash fails, either by a non-zero ret or by a failed
     * request. Its fields hold only what a new FlashRes starts with, so its arrival is the signal.
     */
    private MutableLiveData<FlashRes> onErrorInfo = new MutableLiveData<>();
    /**
     * Shares the FlashRes type with the flash streams but is filled only by getAd.
     */
    private MutableLiveData<FlashRes> getAdInfo = new MutableLiveData<>();
    private MutableLiveData<NotifyRes> getNotifyInfo = new MutableLiveData<>();
    private MutableLiveData<IndexRes> getIndexInfo = new MutableLiveData<>();
    private MutableLiveData<MineRes> getMineInfo = new MutableLiveData<>();
    private MutableLiveData<NavV2lRes> getNavInfo = new MutableLiveData<>();
    /**
     * Filled only by getNavConfigsHuaWei and kept apart from getNavInfo, so the two navigation
     * sources do not overwrite each other.
     */
    private MutableLiveData<NavV2lRes> getNavHuaWeiInfo = new MutableLiveData<>();
    private MutableLiveData<EmergencyRes> getEmergencyInfo = new MutableLiveData<>();
    private MutableLiveData<VersionRes> getVersionInfo = new MutableLiveData<>();

    public LiveData<FlashRes> getFlashOk() {
        return getFlashInfo;
    }

    /**
     * Observing this alongside getFlashOk lets a screen act on whichever arrives, since each
     * getFlash outcome publishes to one of the two.
     */
    public LiveData<FlashRes> getErrorOk() {
        return onErrorInfo;
    }

    public LiveData<FlashRes> getAdOk() {
        return getAdInfo;
    }

    public LiveData<NotifyRes> getNotifyOk() {
        return getNotifyInfo;
    }

    public LiveData<IndexRes> getIndexOk() {
        return getIndexInfo;
    }

    public LiveData<MineRes> getMineOk() {
        return getMineInfo;
    }

    public LiveData<NavV2lRes> getNavOk() {
        return getNavInfo;
    }

    public LiveData<NavV2lRes> getNavHuaWeiInfoOk() {
        return getNavHuaWeiInfo;
    }

    public LiveData<EmergencyRes> getEmergencyOk() {
        return getEmergencyInfo;
    }

    public LiveData<VersionRes> getVersionOk() {
        return getVersionInfo;
    }

    public void getFlash() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getFlash().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<FlashRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlashRes res) {
                        if (res.getRet() == 0) {
                            getFlashInfo.postValue(res);
                        } else {
                            // A new object is posted each time rather than a shared one, so two
                            // failures in a row are two distinct values. LiveData still delivers
                            // only the last if both are posted before the main thread runs.
                            onErrorInfo.postValue(new FlashRes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is treated the same as a non-zero ret, so the screen
                        // cannot tell them apart.
                        onErrorInfo.postValue(new FlashRes());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike getFlash, a rejected or failed ad request posts nothing, so getAdOk keeps its
     * previous value, or none.
     */
    public void getAd() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<FlashRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlashRes res) {
                        if (res.getRet() == 0) {
                            getAdInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the version with the fixed platform tag "android", and only a ret-0 answer reaches
     * getVersionOk.
     */
    public void getVersion() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getVersion("android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<VersionRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionRes res) {
                        if (res.getRet() == 0) {
                            getVersionInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the push setting through getEnabledpush and publishes it to getNotifyOk on ret 0.
     */
    public void getNotify() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getEnabledpush().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<NotifyRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NotifyRes res) {
                        if (res.getRet() == 0) {
                            getNotifyInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Loads the home index data into getIndexOk, and failures leave it unchanged.
     */
    public void getIndex() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<IndexRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IndexRes res) {
                        if (res.getRet() == 0) {
                            getIndexInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Results of getConfigs go to the MineRes stream read by getMineOk, not to a stream named for
     * configs.
     */
    public void getConfigs() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getConfigs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<MineRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MineRes res) {
                        if (res.getRet() == 0) {
                            getMineInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads navigation configs into getNavOk on ret 0. Its failure signal goes to EventBus rather
     * than to a LiveData, so a listener needs no reference to this ViewModel.
     */
    public void getNavConfigs() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getNavConfigs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<NavV2lRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NavV2lRes res) {
                        // The ret-0 check is the only filter, so a response with ret 0 is posted
                        // whatever its contents.
                        if (res.getRet() == 0) {
                            getNavInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posted on the default EventBus with index NAV_CONDIGS_ERROR. Subscribers
                        // must match this exact index. A non-zero ret raises nothing.
                        EventBean eventBean = new EventBean();
                        // Only index is set, and every other EventBean field is left at what a new
                        // EventBean holds.
                        eventBean.index = EventBean.NAV_CONDIGS_ERROR;
                        EventBus.getDefault().post(eventBean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like getNavConfigs but uses a different service call and stream. Failures here are
     * silent and post no EventBus event.
     */
    public void getNavConfigsHuaWei() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getNavConfigsHuaWei().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<NavV2lRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NavV2lRes res) {
                        if (res.getRet() == 0) {
                            getNavHuaWeiInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Passes i to the service unchanged and publishes a ret-0 answer to getEmergencyOk. Calling it
     * again with a different i replaces the earlier answer in the one stream.
     */
    public void getEmergency(int i) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getEmergency(i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<EmergencyRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmergencyRes res) {
                        if (res.getRet() == 0) {
                            getEmergencyInfo.postValue(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
