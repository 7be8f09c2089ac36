/*
 * Shares to WeChat through its OpenSDK: a web link with title, description and thumbnail to a chat
 * or to the timeline, or a snapshot of a View as a JPEG to a chat. Each public method creates an
 * IWXAPI, registers the app id, registers a receiver that re-registers it on WeChat's refresh
 * broadcast, then builds a SendMessageToWX.Req and sets its scene before sending. The private
 * builders fill the message and transaction, and getBitmap renders the view for the image path.
 */
package com.galvifen.foxshop.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import js.baselibrary.BaseActivity;

public class ShareUtils {

    /**
     * 分享给微信好友
     */
    public static void toFriends(final BaseActivity baseActivity, String webPageUrl, String title, String description, Bitmap resourceThumb) {
        // The true argument turns on the SDK's signature check for the calling app.
        final IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // A new receiver tied to baseActivity is registered on every call and repeats the app
        // registration whenever the refresh broadcast arrives.
        baseActivity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        SendMessageToWX.Req request = initWxObject(baseActivity, webPageUrl, title, description, resourceThumb);
        // WXSceneSession sends to a single chat; toWxCircle differs only by using the timeline
        // scene.
        request.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(request);
    }


    /**
     * 分享图片给微信好友
     */
    public static void toPhotoFriends(final BaseActivity baseActivity, View view) {
        final IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        baseActivity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        SendMessageToWX.Req request = initPhotoWxObject(view);
        // The image request uses the same chat scene as the link share above.
        request.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(request);
    }

    /**
     * 分享到微信圈
     */
    public static void toWxCircle(final BaseActivity baseActivity, String webPageUrl, String title, String description, Bitmap resourceThumb) {
        final IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        baseActivity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        SendMessageToWX.Req request = initWxObject(baseActivity, webPageUrl, title, description, resourceThumb);
        // WXSceneTimeline posts the same link message to the timeline instead of a chat.
        request.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(request);
    }


    private static SendMessageToWX.Req initWxObject(BaseActivity baseActivity, String webPageUrl, String title, String description, Bitmap resourceThumb) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        msg.mediaObject = webpageObject;
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(resourceThumb);
        // Two requests built in the same millisecond would get identical transaction values.
        request.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        request.message = msg;
        return request;
    }

    private static SendMessageToWX.Req initPhotoWxObject(View view) {
        WXImageObject photoWxObject = new WXImageObject();
        Bitmap bitmap = getBitmap(view);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image goes into imageData
        // with no separate thumbnail set.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        photoWxObject.imageData = baos.toByteArray();
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        msg.mediaObject = photoWxObject;
        // Title and description are left empty because this message carries only the image bytes.
        msg.title = "";
        msg.description = "";
        request.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        request.message = msg;
        return request;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so a 1080 by 1920 view takes
     * 1080 × 1920 × 4 = 8,294,400 bytes; a view not yet laid out reports zero size, for which
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap getBitmap(View view) {
        //创建一个对应控件大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
