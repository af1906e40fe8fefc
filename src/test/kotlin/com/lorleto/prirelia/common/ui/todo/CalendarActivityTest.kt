package com.lorleto.prirelia.common.ui.todo

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CalendarPage
import unnamed.CalendarRepositoryTest.PhoneCalendar
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun theDayShowsThePhonesEventsAndTodosAndATapOpensTheEventInThePhonesCalendar() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        shadowOf(application).grantPermissions(Manifest.permission.READ_CALENDAR)
        val tenOClock = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // rows is a shared list, so it is cleared first to keep rows left by other tests off the
        // screen.
        PhoneCalendar.rows.clear()
        PhoneCalendar.rows += mapOf(
            CalendarContract.Instances.EVENT_ID to 42L, CalendarContract.Instances.CALENDAR_ID to 3L,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME to "Work", CalendarContract.Instances.TITLE to "Standup",
            CalendarContract.Instances.BEGIN to tenOClock, CalendarContract.Instances.END to tenOClock + 1_800_000,
            CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.DISPLAY_COLOR to 0xFF3366CC,
            CalendarContract.Instances.CALENDAR_ACCESS_LEVEL to CalendarContract.Calendars.CAL_ACCESS_OWNER,
        )
        // The provider is registered after rows is filled, and the event then carries EVENT_ID 42
        // and owner access.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", content = "Call the dentist", date = Date(tenOClock), updateTime = Date()))) }

        val controller = Robolectric.buildActivity(CalendarActivity::class.java).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Standup").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Call the dentist").fetchSemanticsNodes().isNotEmpty() }

        // Tapping the event must start ACTION_EDIT on the Events content URI with 42 appended,
        // which opens it in the phone's calendar app.
        rule.onNodeWithText("Standup").performClick()
        val edit = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, edit.action)
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 42), edit.data)

        // The next day has neither.
        rule.onNodeWithText(">").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("No events").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Call the dentist").assertDoesNotExist()
        controller.pause().stop().destroy()
    }

    /** The sidebar's Inbox (its intent, NoteDrawerTest) opens the todo page with the inbox expanded: the undated todos show. */
    @Test
    fun theTodoPageWithTheInboxExpandedShowsTheUndatedTodos() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", content = "Renew the passport", updateTime = Date()))) }
        val inbox = Intent(application, CalendarActivity::class.java).putExtra("initialPage", CalendarPage.Todo.ordinal).putExtra("expandInbox", true)
        val controller = Robolectric.buildActivity(CalendarActivity::class.java, inbox).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Renew the passport").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("No events").assertDoesNotExist()
        // A tap on the inbox's title folds it.
        rule.onNodeWithText("Inbox").performClick()
        rule.onNodeWithText("Renew the passport").assertDoesNotExist()
        controller.pause().stop().destroy()
    }
}
