/*
 * Tests CalendarReminderScheduler and the broadcast receiver that shows its notifications, through
 * Robolectric shadows of the alarm and notification managers. One test schedules three events,
 * fires the advance alarm by sending its PendingIntent, reads the notification tagged by calendar,
 * event and start, and removes it through its second action. The other sends the receiver an
 * intent with only two id extras and expects no notification.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.service.CalendarRecordingReminderReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CalendarReminderSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Builds a 30-minute event (end = start + 1,800,000 ms) in calendar 3; minutes is the reminder
     * lead, or null for none.
     */
    private fun event(id: Long, start: Long, allDay: Boolean = false, minutes: Int? = null) =
        CalendarEvent(
            eventId = id, calendarColor = 0, calendarId = 3, calendarName = "Work", title = "Standup",
            start = start, end = start + 1_800_000, allDay = allDay, location = null,
            description = "Room 1", reminderMinutes = minutes,
        )

    @Test
    fun reminderFiresAtItsTimeAndIgnoreClearsIt() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // One hour ahead, a 10-minute lead puts the advance alarm at start - 600,000 ms, still in
        // the future; event 44 starts 1,000 ms after the epoch, long past.
        val start = System.currentTimeMillis() + 3_600_000
        CalendarReminderScheduler(context).scheduleReminders(
            listOf(event(42, start, minutes = 10), event(43, start, allDay = true), event(44, 1_000)),
        )
        // One key per reminder: the advance reminder and the start each keep their alarm.
        assertEquals(listOf(start - 600_000, start), alarms.scheduledAlarms.map { it.triggerAtMs }.sorted())

        // Sending the alarm's PendingIntent delivers the broadcast; idling the main looper runs
        // the receiver before the notification is read.
        alarms.scheduledAlarms.first { it.triggerAtMs == start - 600_000 }.operation!!.send()
        ShadowLooper.idleMainLooper()
        // The notification's tag is "calendar-recording:<calendarId>:<eventId>:<start>" with id 0,
        // here "calendar-recording:3:42:" plus start.
        val shown: Notification = notifications.getNotification("calendar-recording:3:42:$start", 0)
        assertEquals("Standup", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(2, shown.actions.size)

        // Sending the second action and idling the looper removes the notification with that tag.
        shown.actions[1].actionIntent.send()
        ShadowLooper.idleMainLooper()
        assertNull(notifications.getNotification("calendar-recording:3:42:$start", 0))
    }

    @Test
    fun reminderWithMissingFieldsShowsNothing() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Permission is granted, so the missing notification comes from the intent carrying only
        // the event and calendar ids.
        CalendarRecordingReminderReceiver().onReceive(
            context,
            Intent("com.lorleto.prirelia.action.CALENDAR_RECORDING_REMINDER")
                .putExtra("a206_calendar_event_id", 42L).putExtra("a206_calendar_calendar_id", 3L),
        )
        assertEquals(0, notifications.allNotifications.size)
    }
}
