// Stands in for JPush's cn.jpush.android.api.JPushInterface (the JPush Android SDK is not served
// here). No push service stands behind it, so no registration id is ever given: the tags asked
// for are kept here, and clearing a notification cancels the app's notification of that id.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final Set<String> tags = new LinkedHashSet<>();

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
