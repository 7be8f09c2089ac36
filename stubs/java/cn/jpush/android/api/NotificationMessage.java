// Stand-in for the JPush Android SDK, which no registry serves: a notification message, its extras as
// a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
