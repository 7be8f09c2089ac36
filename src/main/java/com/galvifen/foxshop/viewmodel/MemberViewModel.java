/*
 * Loads member club data, member details and a QR code, each into its own LiveData that a screen
 * observes. Every method builds a LoginNetService, runs the call on the io scheduler, observes on
 * the main thread and posts the response only when ret is 0. A non-zero ret or a failed request
 * posts nothing, so observers see no change and keep any earlier value.
 */
package com.galvifen.foxshop.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvifen.foxshop.model.res.MemberDetailsRes;
import com.galvifen.foxshop.model.res.MemberRes;
import com.galvifen.foxshop.model.res.QrRes;
import com.galvifen.foxshop.service.LoginNetService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import js.baselibrary.net.RetrofitClient;

public class MemberViewModel extends ViewModel {
    /**
     * Each stream keeps only the latest successful response, and a new observer receives it
     * immediately, so repeated calls refresh the screen in place.
     */
    private MutableLiveData<MemberRes> getMemberInfo = new MutableLiveData<>();
    private MutableLiveData<MemberDetailsRes> getMemberDetailsInfo = new MutableLiveData<>();
    private MutableLiveData<QrRes> getQrInfo = new MutableLiveData<>();

    public LiveData<MemberRes> getMemberOk() {
        return getMemberInfo;
    }

    public LiveData<MemberDetailsRes> getMemberDetailsOk() {
        return getMemberDetailsInfo;
    }

    public LiveData<QrRes> getQrOk() {
        return getQrInfo;
    }


    /**
     * Fetches the member club summary into the stream returned by getMemberOk.
     */
    public void getMemberData() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getMemberClub().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MemberRes res) {
                // Only ret 0 is published, so the screen gets no signal at all for a rejected
                // request.
                if (res.getRet() == 0) {
                    getMemberInfo.postValue(res);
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
     * Fetches member details into getMemberDetailsOk, with the same ret-0 rule and silent failure
     * as getMemberData.
     */
    public void getMemberDetailsData() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getMemberDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberDetailsRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MemberDetailsRes res) {
                if (res.getRet() == 0) {
                    getMemberDetailsInfo.postValue(res);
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
     * Fetches the QR code response into getQrOk, published only when ret is 0.
     */
    public void getQrCodeData() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getQrcode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QrRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QrRes res) {
                if (res.getRet() == 0) {
                    getQrInfo.postValue(res);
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
