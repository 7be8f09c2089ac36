/*
 * Reports whether this app's notifications are enabled, using NotificationManagerCompat; false
 * means they are blocked for the whole app.
 */
package js.baselibrary.utils;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

public class PushUtils {

    /**
     * 检查通知栏权限
     */
    public static boolean checkNotifyEnabled(Activity activity) {
        // 已授权，返回true
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return true;
        } else {
            return false;
        }
    }
}
