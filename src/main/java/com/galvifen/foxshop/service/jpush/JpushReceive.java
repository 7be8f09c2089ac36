/*
 * Handles JPush SDK callbacks: custom messages and arrived notifications are only logged, while a
 * tapped notification is routed by the type field of its JSON extras, parsed with Gson into
 * JpushExtras. For the home-screen types, a HomeActivity already in front gets the tab index as an
 * EventBean posted on the default EventBus; otherwise HomeActivity is started with INDEX and URL
 * intent extras. An article type opens ArticleDetailsActivity with a numeric id, and extras that
 * parse to null fall back to HomeActivity at index 1.
 */
package com.galvifen.foxshop.service.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.galvifen.foxshop.activity.ArticleDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.model.others.JpushExtras;

import js.baselibrary.manager.AppManager;
import js.baselibrary.net.EventBean;
import js.baselibrary.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class JpushReceive extends JPushMessageReceiver {
    //透传推送消息
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.e("接受到消息"+customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.e("onNotifyMessageOpened" + message.toString());
        String jpushExtras = message.notificationExtras;
        // A null extras string gives null here and takes the final else branch instead of any type
        // branch.
        JpushExtras extras = new Gson().fromJson(jpushExtras, JpushExtras.class);
        if (extras != null) {
            // Types are matched exactly against five literal strings; non-null extras with any
            // other type open nothing.
            if ("首页".equals(extras.type)) {
                // The foreground check picks the delivery path: an EventBus post switches the tab
                // of the existing HomeActivity, while the intent path carries the same index as
                // the INDEX extra.
                if (AppManager.getAppManager().currentActivity() instanceof HomeActivity) {
                    EventBean eventBean = new EventBean();
                    eventBean.index = 1;
                    EventBus.getDefault().post(eventBean);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that
                    // is not an activity, such as the one a receiver is given.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("INDEX", 1);
                    intent.putExtra("URL", extras.data);
                    context.startActivity(intent);
                }
            } else if ("福利首页".equals(extras.type)) {
                if (AppManager.getAppManager().currentActivity() instanceof HomeActivity) {
                    EventBean eventBean = new EventBean();
                    // This branch targets tab 0, while the branches above and below target tab 1.
                    eventBean.index = 0;
                    EventBus.getDefault().post(eventBean);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("INDEX", 0);
                    intent.putExtra("URL", extras.data);
                    context.startActivity(intent);
                }
            } else if ("应急首页".equals(extras.type)) {
                if (AppManager.getAppManager().currentActivity() instanceof HomeActivity) {
                    EventBean eventBean = new EventBean();
                    eventBean.index = 1;
                    EventBus.getDefault().post(eventBean);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("INDEX", 1);
                    intent.putExtra("URL", extras.data);
                    context.startActivity(intent);
                }
            } else if ("福利文章".equals(extras.type)) {
                Intent intent = new Intent(context, ArticleDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // data must be a decimal integer here. Anything else, including null, opens
                // nothing, as an unknown type does.
                try {
                    // For example, data "42" puts 42 as ARTICLE_ID, while "abc" throws and returns
                    // before any activity starts.
                    intent.putExtra("ARTICLE_ID", Integer.parseInt(extras.data));
                } catch (NumberFormatException e) {
                    return;
                }
                context.startActivity(intent);
            } else if ("自定义URL".equals(extras.type)) {
                if (AppManager.getAppManager().currentActivity() instanceof HomeActivity) {
                    EventBean eventBean = new EventBean();
                    eventBean.index = 4;
                    // Only this branch also puts the URL on the event, so a running home screen
                    // receives the address along with index 4.
                    eventBean.url = extras.data;
                    EventBus.getDefault().post(eventBean);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("INDEX", 4);
                    intent.putExtra("URL", extras.data);
                    context.startActivity(intent);
                }
            }
        } else {
            // Fallback for extras that did not parse: opens the home screen at index 1 with no URL
            // extra.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("INDEX", 1);
            context.startActivity(intent);
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Calls the SDK's default handling before logging the notification.
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtils.e("onNotifyMessageArrived" + notificationMessage.toString());
    }
}
