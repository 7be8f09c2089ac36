/*
 * Loads welfare overview data, a paged welfare list and article details into three LiveData
 * streams. Each method builds a LoginNetService, runs the request on the io scheduler, observes on
 * the main thread and posts the response only when ret is 0. A non-zero ret or a failed request is
 * dropped without any signal.
 */
package com.galvifen.foxshop.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvifen.foxshop.model.res.ArticleDetailsRes;
import com.galvifen.foxshop.model.res.WelfareListRes;
import com.galvifen.foxshop.model.res.WelfareRes;
import com.galvifen.foxshop.service.LoginNetService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import js.baselibrary.net.RetrofitClient;

public class WelfareViewModel extends ViewModel {
    /**
     * Each stream holds only the latest response, and a screen that starts observing later
     * receives that response at once.
     */
    private MutableLiveData<WelfareRes> getWelfareInfo = new MutableLiveData<>();
    private MutableLiveData<WelfareListRes> getWelfareListInfo = new MutableLiveData<>();
    private MutableLiveData<ArticleDetailsRes> getArticleDetailsInfo = new MutableLiveData<>();

    public LiveData<WelfareRes> getWelfareOk() {
        return getWelfareInfo;
    }

    public LiveData<WelfareListRes> getWelfareListOk() {
        return getWelfareListInfo;
    }

    public LiveData<ArticleDetailsRes> getArticleDetailsOk() {
        return getArticleDetailsInfo;
    }



    /**
     * Fetches the welfare overview into getWelfareOk.
     */
    public void getWelfareData() {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getWelfareData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WelfareRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WelfareRes res) {
                if (res.getRet() == 0) {
                    getWelfareInfo.postValue(res);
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
     * Each page replaces the previous value in getWelfareListOk rather than adding to it, so a
     * screen that shows pages 1 and 2 together has to keep page 1 itself. Pages requested close
     * together are posted in the order their responses arrive, not the order they were asked for.
     */
    public void getWelfareList(int page) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getWelfareList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WelfareListRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WelfareListRes res) {
                if (res.getRet() == 0) {
                    getWelfareListInfo.postValue(res);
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
     * Passes the article id unchanged, and opening a second article replaces the first in
     * getArticleDetailsOk.
     */
    public void getArticleDetails(int id) {
        LoginNetService apiService = RetrofitClient.get().create(LoginNetService.class);
        apiService.getArticleDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArticleDetailsRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArticleDetailsRes res) {
                if (res.getRet() == 0) {
                    getArticleDetailsInfo.postValue(res);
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
