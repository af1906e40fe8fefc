// Stands in for JPush's cn.jpush.android.api.NotificationMessage (the JPush Android SDK is not
// served here): a notification message as the SDK hands it to the app's receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public String notificationChannelId;
    public String deeplink;
}
