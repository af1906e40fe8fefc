// Stands in for JPush's cn.jpush.android.service.JPushMessageReceiver (the JPush Android SDK is not
// served here): the base of the app's push receiver. With no push service behind it, a broadcast to
// the receiver carries one message in extras named after the message's fields; its "type" extra
// says what it is: "message" a custom message (onMessage), "notification" a notification that
// arrived, which the stand-in shows (a tap on it comes back as "opened") before
// onNotifyMessageArrived, and "opened" a tapped notification (onNotifyMessageOpened).
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static int lastNotificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("message".equals(type)) {
            CustomMessage message = new CustomMessage();
            message.contentType = intent.getStringExtra("contentType");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra("notificationId", ++lastNotificationId);
        message.notificationTitle = intent.getStringExtra("notificationTitle");
        message.notificationContent = intent.getStringExtra("notificationContent");
        message.notificationExtras = intent.getStringExtra("notificationExtras");
        message.notificationChannelId = intent.getStringExtra("notificationChannelId");
        message.deeplink = intent.getStringExtra("deeplink");
        if ("opened".equals(type)) {
            onNotifyMessageOpened(context, message);
        } else if ("notification".equals(type)) {
            show(context, intent, message);
            onNotifyMessageArrived(context, message);
        }
    }

    /** Shows the notification as the SDK would, on its own channel unless it names one; a tap sends it back as opened. */
    private void show(Context context, Intent intent, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = message.notificationChannelId == null || message.notificationChannelId.isEmpty() ? "jpush" : message.notificationChannelId;
        if (manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(intent).setClass(context, getClass()).putExtra("type", "opened").putExtra("notificationId", message.notificationId);
        manager.notify(message.notificationId, new Notification.Builder(context, channel)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, message.notificationId, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
