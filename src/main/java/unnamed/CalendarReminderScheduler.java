/*
 * Schedules alarm broadcasts that remind about upcoming timed calendar events. It keeps the keys
 * of what it scheduled in SharedPreferences so that the next call can cancel them. Each call to
 * scheduleReminders first cancels every alarm recorded under the stored keys. It then expands the
 * events into (event, reminder time) pairs, keeps the future ones, sorts them by time, caps them
 * at 50 and sets one alarm each. The stored keys are the only state shared between calls. The
 * action, data URI and request code built while cancelling must equal those built while
 * scheduling, or the lookup finds nothing and the old alarm stays set.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.lorleto.prirelia.common.service.CalendarRecordingReminderReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.Pair;
import timber.log.Timber;

public final class CalendarReminderScheduler {
    /**
     * Cap on alarms set per call. Because the pairs are sorted first, the earliest 50 reminder
     * times are kept and later ones are dropped until a future call.
     */
    private static final int MAX_UPCOMING_REMINDERS = 50;
    private static final String PREFS_NAME = "calendar_recording_reminders";
    private static final String PREFS_KEY_SCHEDULED_KEYS = "scheduled_keys";

    public final Context context;

    public CalendarReminderScheduler(
            final Context context) {
        this.context = context;
    }

    public final void scheduleReminders(
            final List<CalendarEvent> events) {
        AlarmManager am = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);

        SharedPreferences prefs =
                this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> emptyKeys = Collections.emptySet();
        // When nothing has been stored yet, the empty default is returned, so the first call
        // cancels nothing.
        Set<String> oldKeys = prefs.getStringSet(PREFS_KEY_SCHEDULED_KEYS, emptyKeys);
        String key;
        // Cancel every previously scheduled reminder, iterating over a copy of the stored keys.
        for (String oldKey : new ArrayList<>(oldKeys != null ? oldKeys : emptyKeys)) {
            {
                key = oldKey;
                final Intent intent =
                        new Intent(this.context, CalendarRecordingReminderReceiver.class);
                intent.setAction("com.lorleto.prirelia.action.CALENDAR_RECORDING_REMINDER");
                intent.setData(Uri.parse("prirelia://calendar-recording-reminder/" + key));

                // With FLAG_NO_CREATE this only looks up an existing matching PendingIntent and
                // returns null when there is none, so the loop skips keys whose alarm no longer
                // exists. Extras are not part of the match, so they need not be rebuilt here.
                final PendingIntent pending =
                        PendingIntent.getBroadcast(this.context, key.hashCode(),
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
                if (pending == null) {
                    continue;
                }
                // Both the alarm and the PendingIntent are cancelled; cancelling the PendingIntent
                // too means a later lookup with FLAG_NO_CREATE no longer finds it.
                am.cancel(pending);
                pending.cancel();
            }
        }

        // Taken after cancelling. A reminder time equal to now is not strictly greater, so it is
        // dropped rather than scheduled.
        final long now = System.currentTimeMillis();

        final Set<String> scheduledKeys = new LinkedHashSet<>();
        final List<Pair<CalendarEvent, Long>> upcoming;
        {
            // All-day events are skipped. Example: a timed event starting at 10:00 with 15
            // reminder minutes yields the pairs 9:45 and 10:00; at 9:50 only the 10:00 pair passes
            // the filter.
            upcoming = events.stream()
                    .filter(event -> !event.getAllDay())
                    .flatMap(event -> reminderTimes(event).map(time -> new Pair<>(event, time)))
                    .filter(entry -> entry.getSecond() > now)
                    .sorted(Comparator.comparing(Pair::getSecond))
                    .limit(MAX_UPCOMING_REMINDERS)
                    .collect(Collectors.toList());
        }
        for (final Pair<CalendarEvent, Long> item : upcoming) {
            final CalendarEvent event = item.getFirst();
            final long reminderTime = item.getSecond();
            final long eventId = event.getEventId();
            final long start = event.getStart();
            // Example: calendar 3, event 42, start 5000, reminder 4000 gives "3:42:5000:4000".
            // Each reminder of one event gets its own key and PendingIntent, so all of them stay.
            key = event.getCalendarId() + ":" + eventId + ":" + start + ":" + reminderTime;

            final Intent intent = new Intent(this.context, CalendarRecordingReminderReceiver.class);
            intent.setAction("com.lorleto.prirelia.action.CALENDAR_RECORDING_REMINDER");
            intent.setData(Uri.parse("prirelia://calendar-recording-reminder/" + key));
            intent.putExtra("a206_calendar_event_id", eventId);
            intent.putExtra("a206_calendar_calendar_id",
                    event.getCalendarId());
            intent.putExtra("a206_calendar_title", event.getTitle());
            intent.putExtra("a206_calendar_start", start);
            intent.putExtra("a206_calendar_end", event.getEnd());
            intent.putExtra("a206_calendar_all_day", event.getAllDay());
            intent.putExtra("a206_calendar_location", event.getLocation());
            intent.putExtra("a206_calendar_description", event.getDescription());
            intent.putExtra("a206_calendar_name",
                    event.getCalendarName());

            // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so a key
            // scheduled again carries the latest event details. Two keys with the same hash code
            // still get separate PendingIntents because their data URIs differ.
            final PendingIntent pending = PendingIntent.getBroadcast(this.context, key.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            try {
                // On Android 12 and later without exact-alarm permission, an inexact alarm is set
                // directly. Otherwise an exact alarm is tried first, falling back to inexact if
                // the system refuses it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        !am.canScheduleExactAlarms()) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime, pending);
                } else {
                    try {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime, pending);
                    } catch (SecurityException se) {
                        DebugLog.INSTANCE.logMessage(
                                "calendar reminder exact alarm denied; using inexact: " +
                                        se.getMessage(),
                                "OnPrireLia");
                        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime, pending);
                    }
                }
            } catch (IllegalStateException ise) {
                final String msg = ise.getMessage();
                if (msg != null && msg.contains("Maximum limit of concurrent alarms")) {
                    Timber.tag("OnPrireLia").w("calendar reminder alarm limit reached: " + ise.getMessage());
                    break;
                }
                throw ise;
            }
            // A key is recorded only once its alarm has been set, so the stored set matches what
            // the next call has to cancel.
            scheduledKeys.add(key);
        }

        // Overwrites the stored set with exactly this call's keys; apply saves it asynchronously.
        prefs.edit().putStringSet(PREFS_KEY_SCHEDULED_KEYS, scheduledKeys).apply();
        DebugLog.INSTANCE.logMessage("calendar recording reminders scheduled=" + scheduledKeys.size(),
                "OnPrireLia");
    }

    /**
     * The times at which one event reminds: its start, and its own reminder minutes before it.
     */
    private static Stream<Long> reminderTimes(CalendarEvent event) {
        // Example: start 600000 with 5 minutes gives 300000 and 600000; with 0 minutes both values
        // are 600000 and distinct leaves one; with null, only the start is returned.
        Integer minutes = event.getReminderMinutes();
        return minutes == null ? Stream.of(event.getStart())
                : Stream.of(event.getStart() - minutes * 60_000L, event.getStart()).distinct();
    }
}
