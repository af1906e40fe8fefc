package com.lorleto.prirelia.common.ui.todo

import android.Manifest
import android.app.Application
import android.provider.CalendarContract
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.CalendarRepositoryTest.PhoneCalendar
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class CalendarSearchActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        // getDeclaredField plus get(null) only works because INSTANCE is a static field; nulling
        // it after close means the next call builds a new database instead of returning a closed
        // one.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aQueryFindsTheUsersTodosAndThePhonesEventsAndATapCompletesATodo() {
        ConfigManager.getInstance(application).apply { uid = "user"; setProfile(UserProfile(uid = "user")) }
        // The permission is granted before the activity is built, so it is already in place when
        // the screen starts.
        shadowOf(application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Example: 9:00 three days from today in the system zone, as epoch millis; END below is
        // begin + 3_600_000 ms, one hour later.
        val begin = LocalDate.now().plusDays(3).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // rows is shared by the PhoneCalendar class, so it is cleared to keep rows from another
        // test out of this query.
        PhoneCalendar.rows.clear()
        PhoneCalendar.rows += mapOf(
            CalendarContract.Instances.EVENT_ID to 7L, CalendarContract.Instances.CALENDAR_ID to 3L,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME to "Home", CalendarContract.Instances.TITLE to "Dentist appointment",
            CalendarContract.Instances.BEGIN to begin, CalendarContract.Instances.END to begin + 3_600_000,
            CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.DISPLAY_COLOR to 0xFF3366CC,
            CalendarContract.Instances.CALENDAR_ACCESS_LEVEL to CalendarContract.Calendars.CAL_ACCESS_OWNER,
        )
        // Content resolver queries on CalendarContract.AUTHORITY now reach PhoneCalendar and read
        // the row seeded above.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val todo = TodoRecord(uid = "user", content = "Call the dentist", updateTime = Date())
        runBlocking { notes.saveItems(listOf(todo, TodoRecord(uid = "user", content = "Water the plants", updateTime = Date()))) }

        val controller = Robolectric.buildActivity(CalendarSearchActivity::class.java).setup()
        // "dentist" is lowercase but is expected to match "Dentist appointment" and "Call the
        // dentist", and not "Water the plants".
        rule.onNode(hasSetTextAction()).performTextReplacement("dentist")
        // Results load asynchronously, so each wait polls for up to 5000 ms instead of asserting
        // once.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Dentist appointment").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Call the dentist").fetchSemanticsNodes().isNotEmpty() }
        // This is checked only after both matches are on screen, so a list that has not finished
        // loading cannot pass it.
        rule.onNodeWithText("Water the plants").assertDoesNotExist()

        // The todos filter leaves the event out; a tap completes the todo.
        rule.onNodeWithText("Todos").performClick()
        rule.onNodeWithText("Dentist appointment").assertDoesNotExist()
        rule.onNodeWithText("Call the dentist").performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { notes.getTodoById(todo.id)!!.isCompleted }
        }
        // The activity is driven to destroyed before @After closes the database.
        controller.pause().stop().destroy()
    }
}
