package com.lorleto.prirelia.common.service

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import unnamed.ComponentBase
import unnamed.TodoRecord

@RunWith(RobolectricTestRunner::class)
class TodoReminderReceiverTest {
    @After
    fun closeTheSharedDatabase() {
        // The field is private, hence the reflection; it is nulled after closing so the closed
        // instance is not reused.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aTodoReminderFiresAtItsTimeAndShowsTheTodo() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val component = (context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase
        // Due one hour (3,600,000 ms) from now, so the alarm lies in the future.
        val due = System.currentTimeMillis() + 3_600_000
        // Stored through the app's note repository, which sets the todo's reminder.
        runBlocking {
            component.getChatRepository().saveItems(listOf(TodoRecord(id = "dentist", uid = "user", content = "Call the dentist", date = Date(due))))
        }

        // single() fails if saving scheduled no alarm or more than one.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(due, alarm.triggerAtMs)
        // Sending the PendingIntent stands in for the alarm going off at its time.
        alarm.operation!!.send()
        var shown: Notification? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shown = notifications.getNotification("todo-reminder:dentist", 0)
            if (shown == null) Thread.sleep(20)
        }
        // The !! turns a notification that never appeared within ten seconds into a failure.
        assertEquals("Call the dentist", shown!!.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(
            "com.lorleto.prirelia.common.ui.todo.CalendarActivity",
            shadowOf(shown.contentIntent).savedIntent.component!!.className,
        )
    }
}
