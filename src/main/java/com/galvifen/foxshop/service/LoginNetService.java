/*
 * Retrofit declaration of the app's HTTP API: each method maps one endpoint to an RxJava
 * Observable of a reply bean, and Retrofit builds the request from the annotations. Form posts use
 * @Field pairs, reads use @Query or @Path, and bindPhone sends a caller-built RequestBody with PUT
 * to /api/users/{userId}, so its content type and encoding are the caller's choice. Every path
 * starts with a slash, so Retrofit resolves it against the host root of the base URL, dropping any
 * path part the base URL has.
 */
package com.galvifen.foxshop.service;

import com.galvifen.foxshop.model.res.AiKuLoginRes;
import com.galvifen.foxshop.model.res.ArticleDetailsRes;
import com.galvifen.foxshop.model.res.EmergencyRes;
import com.galvifen.foxshop.model.res.FlashRes;
import com.galvifen.foxshop.model.res.IndexRes;
import com.galvifen.foxshop.model.res.LoginRes;
import com.galvifen.foxshop.model.res.MemberDetailsRes;
import com.galvifen.foxshop.model.res.MemberRes;
import com.galvifen.foxshop.model.res.MineRes;
import com.galvifen.foxshop.model.res.NavV2lRes;
import com.galvifen.foxshop.model.res.NotifyRes;
import com.galvifen.foxshop.model.res.QrRes;
import com.galvifen.foxshop.model.res.VersionRes;
import com.galvifen.foxshop.model.res.WelfareListRes;
import com.galvifen.foxshop.model.res.WelfareRes;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginNetService {

    //登录
    @FormUrlEncoded
    @POST("/api/oneKeyLogin")
    Observable<LoginRes> oneKeyLogin(@Field("loginToken") String token, @Field("device") String device);

    /**
     * Field names here are the wire keys: smsId goes out as msg_id and verifyCode as verify_code.
     */
    @FormUrlEncoded
    @POST("/api/register")
    Observable<LoginRes> register(@Field("mobile") String mobile, @Field("msg_id") String smsId, @Field("verify_code") String verifyCode, @Field("device") String device);

    //更新会员信息
    @PUT("/api/users/{userId}")
    Observable<LoginRes> bindPhone(@Path("userId") String userId, @Body RequestBody body);

    //版本更新
    @GET("/api/version")
    Observable<VersionRes> getVersion(@Query("platform") String platform);

    @GET("/api/index")
    Observable<IndexRes> getIndex();

    //会员信息
    @GET("/api/card")
    Observable<MemberDetailsRes> getMemberDetails();

    @GET("/api/welfare")
    Observable<WelfareRes> getWelfareData();

    /**
     * page is sent as a query parameter exactly as given; no range is checked here.
     */
    @GET("/api/articles")
    Observable<WelfareListRes> getWelfareList(@Query("page") int page);

    //文章详情
    @GET("/api/articles/{article_id}")
    Observable<ArticleDetailsRes> getArticleDetails(@Path("article_id") int articleId);

    @GET("/api/flash")
    Observable<FlashRes> getFlash();

    @GET("/api/qrcode")
    Observable<QrRes> getQrcode();

    //微信绑定
    @GET("/api/wechatlogin")
    Observable<LoginRes> bindWx(@Query("code") String code, @Query("state") String state);

    @GET("/api/memberclub")
    Observable<MemberRes> getMemberClub();

    @GET("/api/enabledpush")
    Observable<NotifyRes> getEnabledpush();


    @GET("/api/v2/configUrls")
    Observable<MineRes> getConfigs();

    /**
     * Both this and the next call return NavV2lRes, so one bean must cover both replies.
     */
    @GET("/api/v2/configNavs")
    Observable<NavV2lRes> getNavConfigs();

    @GET("/api/v2/shenhe")
    Observable<NavV2lRes> getNavConfigsHuaWei();

    /**
     * Shares FlashRes with getFlash, so both replies are read into the same bean.
     */
    @GET("/api/ad")
    Observable<FlashRes> getAd();

    /**
     * POST with no arguments, so no field or body from the caller is sent.
     */
    @POST("/api/thirdLogin")
    Observable<AiKuLoginRes> aiKuLogin();


    @GET("/api/temp_ads")
    Observable<EmergencyRes> getEmergency(@Query("page") int page);
}
