/*
 * Registers a content provider under the calendar authority whose queries return the rows in its
 * companion list, then drives the repository handed out by AppComponent's getSettings. With read
 * permission, reloading tomorrow publishes the one instance and sets one alarm at its start.
 * Adding a row and notifying the events URI must update eventsFlow and the alarms without another
 * reload. Without permission, reload publishes an empty list and sets no alarm.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CalendarRepositoryTest {
    /** The phone's calendar provider: its event instances, as rows of column values. */
    class PhoneCalendar : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor's columns are the caller's projection, and each cell is looked up by column
         * name in the row map, so a column a row lacks reads as null; selection, args and order
         * are ignored, so every row is returned.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Held in the companion, so the provider object Robolectric creates and the test see
             * the same list; it is cleared before each test.
             */
            val rows = mutableListOf<Map<String, Any?>>()
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Tomorrow's date, so the 10:00 start, and the alarm expected at it, lie in the future.
     */
    private val day = LocalDate.now().plusDays(1)
    private val tenOClock = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * One instance row in calendar 3 ("Work"), ending 30 minutes after begin, with owner access.
     */
    private fun instance(id: Long, title: String, begin: Long) = mapOf(
        CalendarContract.Instances.EVENT_ID to id, CalendarContract.Instances.CALENDAR_ID to 3L,
        CalendarContract.Instances.CALENDAR_DISPLAY_NAME to "Work", CalendarContract.Instances.TITLE to title,
        CalendarContract.Instances.BEGIN to begin, CalendarContract.Instances.END to begin + 1_800_000,
        CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.DISPLAY_COLOR to 0xFF3366CC,
        CalendarContract.Instances.CALENDAR_ACCESS_LEVEL to CalendarContract.Calendars.CAL_ACCESS_OWNER,
    )

    @Before
    fun phoneCalendar() {
        PhoneCalendar.rows.clear()
        PhoneCalendar.rows += instance(42, "Standup", tenOClock)
        // Registering under CalendarContract.AUTHORITY sends the repository's calendar queries to
        // PhoneCalendar.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
    }

    @Test
    fun readsThePhonesCalendarSchedulesRemindersAndFollowsItsChanges() = runBlocking {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The repository the application's component hands out (built once, with its reminder scheduler).
        val component = AppComponent(ApplicationContextModule(context))
        val repository = component.getSettings()
        // assertSame shows the component hands out a single repository instance.
        assertSame(repository, component.getSettings())
        repository.reload(day)
        assertEquals(listOf("Standup"), repository.eventsFlow.value.map { it.title })
        // Exactly one alarm, at the event's begin time.
        assertEquals(listOf(tenOClock), alarms.scheduledAlarms.map { it.triggerAtMs })

        // An event added on the phone shows without another reload.
        PhoneCalendar.rows += instance(43, "Review", tenOClock + 3_600_000)
        // Notifying the events URI triggers the repository's observer, and idling the main looper
        // delivers that callback.
        context.contentResolver.notifyChange(CalendarContract.Events.CONTENT_URI, null)
        ShadowLooper.idleMainLooper()
        // The reload after a change happens asynchronously, so the test waits up to 20 s for a
        // two-event list.
        val events = withTimeout(20_000) { repository.eventsFlow.first { it.size == 2 } }
        assertEquals(listOf("Standup", "Review"), events.map { it.title })
        // The reminders are set right after the events are published, on the observer's thread.
        withTimeout(20_000) { while (alarms.scheduledAlarms.size != 2) delay(10) }
    }

    @Test
    fun withoutCalendarPermissionNothingIsReadOrScheduled() = runBlocking {
        // With READ_CALENDAR denied, the provider rows set up in @Before must not reach the flow.
        shadowOf(context).denyPermissions(Manifest.permission.READ_CALENDAR)
        // The repository the application's component hands out (built once, with its reminder scheduler).
        val component = AppComponent(ApplicationContextModule(context))
        val repository = component.getSettings()
        assertSame(repository, component.getSettings())
        repository.reload(day)
        // The repository comes from a new component, so nothing from the other test is carried
        // into eventsFlow.
        assertEquals(emptyList<CalendarEvent>(), repository.eventsFlow.value)
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
