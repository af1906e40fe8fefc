package unnamed

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class TodoReminderSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun eachOpenTodoWithAComingTimeGetsOneAlarmOfItsKind() {
        // Lets the shadow allow exact alarms before anything is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val now = System.currentTimeMillis()
        val later = TodoRecord(id = "later", date = Date(now + 7_200_000))
        val soon = TodoRecord(id = "soon", date = Date(now + 3_600_000))
        val done = TodoRecord(id = "done", date = Date(now + 3_600_000), isCompleted = true)
        val past = TodoRecord(id = "past", date = Date(now - 1_000))
        TodoReminderScheduler.setAlarmReminderEnabled(context, "later", true)

        TodoReminderScheduler().scheduleTodosReminder(context, listOf(later, done, past, soon))

        val byTodo = alarms.scheduledAlarms.associateBy {
            shadowOf(it.operation).savedIntent.getStringExtra("todoId")
        }
        // done is completed and past is 1 s old, so neither gets an alarm.
        assertEquals(setOf("soon", "later"), byTodo.keys)
        assertEquals(now + 3_600_000, byTodo.getValue("soon").triggerAtMs)
        assertNull(byTodo.getValue("soon").alarmClockInfo)
        // The alarm reminder is an alarm clock that shows the app.
        assertNotNull(byTodo.getValue("later").alarmClockInfo)
        assertEquals(
            "com.lorleto.prirelia.common.service.TodoReminderReceiver",
            shadowOf(byTodo.getValue("soon").operation).savedIntent.component!!.className,
        )

        // Cancelling drops the alarm and the alarm-reminder flag.
        TodoReminderScheduler().cancelTodoReminder(context, "later")
        // Only soon's alarm is left after the cancel.
        assertEquals(listOf("soon"), alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("todoId") })
        assertEquals(false, TodoReminderScheduler.isAlarmReminderEnabled(context, "later"))
    }
}
