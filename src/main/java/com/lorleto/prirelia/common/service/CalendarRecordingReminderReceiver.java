/*
 * Shows a high-importance notification for an upcoming calendar event and handles its dismissal. A
 * reminder broadcast carries the event extras. showReminder validates them and builds a key from
 * the calendar id, event id and start time, and that key drives the notification tag, the
 * PendingIntent request codes and the data URIs. The start action opens AddAudioNoteActivity with
 * the event details. The ignore action sends a broadcast back to this receiver, which cancels the
 * notification by the same tag.
 */
package com.lorleto.prirelia.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Date;

import kotlin.text.StringsKt;
import unnamed.DebugLog;

public final class CalendarRecordingReminderReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "calendar_recording_reminder";
    private static final String ACTION_IGNORE =
            "com.lorleto.prirelia.action.CALENDAR_RECORDING_IGNORE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with no action, or with an action other than the two handled below, are
        // ignored.
        if (action == null) {
            return;
        }
        if (action.equals("com.lorleto.prirelia.action.CALENDAR_RECORDING_REMINDER")) {
            showReminder(context, intent);
            return;
        }
        if (action.equals(ACTION_IGNORE)) {
            String key = intent.getStringExtra("calendarReminderKey");
            if (key != null) {
                // The tag and id 0 must match those passed to notify, or the cancel removes
                // nothing.
                NotificationManagerCompat.from(context).cancel("calendar-recording:" + key, 0);
            }
        }
    }

    private static void showReminder(Context context, Intent intent) {
        // checkSelfPermission returns 0 for a granted permission. Without that permission, or with
        // notifications turned off for the app, nothing is posted and only a debug line is logged.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0 ||
                !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            DebugLog.INSTANCE.logMessage(
                    "calendar recording reminder skipped: notifications are disabled",
                    "OnPrireLia"
            );
            return;
        }

        long eventId = intent.getLongExtra("a206_calendar_event_id", -1L);
        long calendarId = intent.getLongExtra("a206_calendar_calendar_id", -1L);
        long start = intent.getLongExtra("a206_calendar_start", 0L);
        String title = intent.getStringExtra("a206_calendar_title");
        if (title == null) {
            title = "";
        }
        // Missing extras fall back to -1 or 0 and fail this check, so a reminder without ids or
        // without a positive start time is dropped silently.
        if (eventId < 0L || calendarId < 0L || start <= 0L) {
            return;
        }

        // Identifies this reminder in request codes, URIs and the notification tag
        String key = calendarId + ":" + eventId + ":" + start;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not duplicate it, so this runs on every
        // reminder.
        notificationManager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.calendar_recording_reminder_channel),
                NotificationManager.IMPORTANCE_HIGH
        ));

        Intent startIntent = new Intent(context, AddAudioNoteActivity.class);
        // The data URI contains the key, so start intents for different events are not treated as
        // equal and do not share one PendingIntent.
        startIntent.setData(Uri.parse(
                "prirelia://calendar-recording-start/" + key
        ));
        startIntent.putExtra("eventId", String.valueOf(eventId));
        startIntent.putExtra("eventTitle", title);
        startIntent.putExtra("a206_calendar_calendar_id", calendarId);
        startIntent.putExtra("a206_calendar_start", start);
        startIntent.putExtra(
                "a206_calendar_end",
                intent.getLongExtra("a206_calendar_end", 0L)
        );
        startIntent.putExtra(
                "a206_calendar_all_day",
                intent.getBooleanExtra("a206_calendar_all_day", false)
        );
        startIntent.putExtra(
                "a206_calendar_location",
                intent.getStringExtra("a206_calendar_location")
        );
        startIntent.putExtra(
                "a206_calendar_description",
                intent.getStringExtra("a206_calendar_description")
        );
        startIntent.putExtra(
                "a206_calendar_name",
                intent.getStringExtra("a206_calendar_name")
        );
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request codes are hash codes of the key plus a suffix. For example, calendar 3, event 15
        // and start 5000 give key "3:15:5000" and request code "3:15:5000:start".hashCode().
        // FLAG_UPDATE_CURRENT replaces the extras if the same reminder is shown again.
        PendingIntent startPendingIntent = PendingIntent.getActivity(
                context,
                (key + ":start").hashCode(),
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Intent ignoreIntent = new Intent(context, CalendarRecordingReminderReceiver.class);
        ignoreIntent.setAction(ACTION_IGNORE);
        ignoreIntent.setData(Uri.parse("prirelia://calendar-recording-ignore/" + key));
        ignoreIntent.putExtra("calendarReminderKey", key);
        PendingIntent ignorePendingIntent = PendingIntent.getBroadcast(
                context,
                (key + ":ignore").hashCode(),
                ignoreIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        String time = DateFormat.getTimeFormat(context).format(new Date(start));
        String reminderTitle = context.getString(R.string.calendar_recording_reminder_channel);
        String message = context.getString(R.string.calendar_recording_reminder_body, time);
        String description = intent.getStringExtra("a206_calendar_description");
        // A null description and a description of only whitespace both end up empty and are left
        // out of the expanded text.
        String trimmedDescription = description != null ? StringsKt.trim((CharSequence) description).toString() : null;
        if (trimmedDescription == null) {
            trimmedDescription = "";
        }
        // An empty event title falls back to the channel's name string.
        String notificationTitle = title.length() == 0 ? reminderTitle : title;
        String notificationText = trimmedDescription.length() == 0
                ? message
                : message + "\n" + trimmedDescription;
        int notificationIcon = R.drawable.keyboard_recording_notification;

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_ID);
        b.setSmallIcon(notificationIcon);
        b.setContentTitle(notificationTitle);
        // The collapsed view shows only the time message; the description appears only in the
        // expanded big-text style.
        b.setContentText(message);
        b.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));
        b.setContentIntent(startPendingIntent);
        b.setAutoCancel(true);
        // Tapping the body and pressing the start action use the same PendingIntent. Auto-cancel
        // removes the notification on tap, but the ignore action relies on this receiver's cancel.
        b.addAction(0, context.getString(R.string.calendar_recording_reminder_start), startPendingIntent);
        b.addAction(0, context.getString(R.string.calendar_recording_reminder_ignore), ignorePendingIntent);
        Notification n = b.build();
        notificationManager.notify("calendar-recording:" + key, 0, n);
    }
}
