// Stand-in for the JPush Android SDK, which no registry serves: the receiver base class. A broadcast
// with action ACTION_RECEIVE_MESSAGE carries the callback to make (EXTRA_CALLBACK: CALLBACK_MESSAGE,
// CALLBACK_NOTIFY_ARRIVED or CALLBACK_NOTIFY_OPENED), the message text (EXTRA_MESSAGE) and the extras
// JSON (EXTRA_EXTRAS); onReceive turns it into the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Only the message callback and the two notification callbacks exist, and a plain broadcast drives
 * them, while the JPush SDK feeds its receiver itself and has further callbacks such as onRegister
 * and onConnected, which this class never makes.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_CALLBACK = "cn.jpush.android.CALLBACK";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRAS = "cn.jpush.android.EXTRAS";
    public static final String CALLBACK_MESSAGE = "onMessage";
    public static final String CALLBACK_NOTIFY_ARRIVED = "onNotifyMessageArrived";
    public static final String CALLBACK_NOTIFY_OPENED = "onNotifyMessageOpened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String callback = intent.getStringExtra(EXTRA_CALLBACK);
        if (CALLBACK_MESSAGE.equals(callback)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(EXTRA_EXTRAS);
            onMessage(context, message);
        } else if (CALLBACK_NOTIFY_ARRIVED.equals(callback) || CALLBACK_NOTIFY_OPENED.equals(callback)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
            message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
            if (CALLBACK_NOTIFY_ARRIVED.equals(callback)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
