/*
 * Tests event editing against a local server process that keeps the user's events as one JSON
 * object keyed by event id. storedEvents reads that object and, when given one, overwrites it
 * first. The first test adds an event to the app's own calendar, finds it in the calendar search,
 * edits it, and shows that an edit of an outdated copy is refused. The second seeds a daily
 * repeating event and edits one day's occurrence after picking "This event" in the scope dialog.
 * openStored builds the editor the way the calendar does for a stored app event, and waitClosed
 * requires it to finish with RESULT_OK.
 */
package com.lorleto.prirelia.common.ui.todo

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.UserProfile
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class CalendarEventEditorTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    /** The user's events as the local server keeps them, by id (given [events], stores them first). */
    private fun storedEvents(events: JSONObject? = null): JSONObject {
        // With events, a PUT replaces the server's whole event object. Either way, the response
        // body is parsed as the object of events by id.
        val connection = URL("${getAppUrl(application)}todo/events/token").openConnection() as HttpURLConnection
        if (events != null) {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(events.toString().toByteArray()) }
        }
        return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
    }

    /**
     * The extras name the event, the "prirelia" provider and the day as a yyyy-MM-dd string. The
     * preview bundle is added only when one is given.
     */
    private fun openStored(id: String, day: String, preview: android.os.Bundle? = null) = Robolectric.buildActivity(
        CalendarEditorActivity::class.java,
        Intent(application, CalendarEditorActivity::class.java)
            .putExtra("app_event_id", id).putExtra("event_provider", "prirelia").putExtra("event_date", day)
            .apply { if (preview != null) putExtra("event_preview", preview) },
    ).setup()

    private fun saveAndWait(controller: org.robolectric.android.controller.ActivityController<CalendarEditorActivity>) {
        rule.onNodeWithText("Save").performClick()
        waitClosed(controller)
    }

    private fun waitClosed(controller: org.robolectric.android.controller.ActivityController<CalendarEditorActivity>) {
        try {
            // Each poll flushes snapshot state changes and drains the main looper so the save can
            // complete. A timeout is rethrown with the latest toast, which carries the editor's
            // save error.
            rule.waitUntil(30_000) {
                Snapshot.sendApplyNotifications()
                ShadowLooper.idleMainLooper()
                controller.get().isFinishing
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("the editor stayed open; its last message: ${ShadowToast.getTextOfLatestToast()}", e)
        }
        // Only a finished editor with RESULT_OK passes. The controller is destroyed afterwards so
        // the next editor starts on its own.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEventAddedToTheAppsCalendarIsStoredOnTheServerAndAnEditOfItIsSaved() {
        ConfigManager.getInstance(application).apply {
            uid = "user"
            accessToken = "token"
            setProfile(UserProfile(uid = "user"))
        }

        // A new event on the editor's event page, in the app's own calendar.
        val adding = Robolectric.buildActivity(
            CalendarEditorActivity::class.java,
            Intent(application, CalendarEditorActivity::class.java).putExtra("initial_page", "Event"),
        ).setup()
        // Picks the app's own calendar, listed as "Prirelia", so the event is stored on the
        // server.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Prirelia").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Prirelia").performClick()
        // The first text field is the event's title.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Team lunch")
        saveAndWait(adding)
        // Only one event is stored, so its key is the first one. A new event starts at version 0.
        val id = storedEvents().keys().next()
        val stored = storedEvents().getJSONObject(id)
        assertEquals("Team lunch", stored.getString("title"))
        assertEquals(0, stored.getInt("version"))
        // The calendar search finds it.
        val search = Robolectric.buildActivity(CalendarSearchActivity::class.java).setup()
        rule.onNode(hasSetTextAction()).performTextInput("lunch")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Team lunch").fetchSemanticsNodes().isNotEmpty() }
        search.pause().stop().destroy()

        // Opened from the calendar for that event, the editor loads it from the server and saves the edit.
        val day = Instant.ofEpochMilli(stored.getLong("start")).atZone(ZoneId.systemDefault()).toLocalDate().toString()
        val editing = openStored(id, day)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Team lunch").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Team dinner")
        saveAndWait(editing)
        val edited = storedEvents().getJSONObject(id)
        assertEquals("Team dinner", edited.getString("title"))
        // The saved edit raised the version from 0 to 1.
        assertEquals(1, edited.getInt("version"))

        // An edit of a copy that the server has changed since it was opened is refused; the editor stays open.
        val stale = openStored(id, day)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Team dinner").fetchSemanticsNodes().isNotEmpty() }
        // After this editor has loaded version 1, the server copy is replaced by version 2 with
        // the title "Moved". The editor's copy is now behind, so its save must be refused with a
        // toast, the editor must stay open, and the server keeps "Moved".
        storedEvents(storedEvents().apply { getJSONObject(id).put("version", 2).put("title", "Moved") })
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(" out")
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast() == "The event could not be saved"
        }
        assertFalse(stale.get().isFinishing)
        assertEquals("Moved", storedEvents().getJSONObject(id).getString("title"))
    }

    @Test
    fun anEditOfOneDayOfARepeatingEventAsksWhichEventsItChangesAndSavesThatDayAlone() {
        ConfigManager.getInstance(application).apply {
            uid = "user"
            accessToken = "token"
            setProfile(UserProfile(uid = "user"))
        }
        // Now truncated to the hour. The series starts then and runs daily for 30 minutes.
        val start = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).toEpochMilli()
        storedEvents(JSONObject().put("daily", JSONObject().put("eventId", "daily").put("title", "Standup")
            .put("allDay", false).put("start", start).put("end", start + 1_800_000).put("timezone", ZoneId.systemDefault().id)
            .put("recurrenceRule", "FREQ=DAILY").put("version", 0).put("isDeleted", false).put("sourceType", 1)))
        // The day after the start, which is the series' second occurrence.
        val day = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1).toString()
        // Opened from the calendar's tap on that day's occurrence, with its preview.
        val editing = openStored("daily", day, android.os.Bundle().apply {
            putString("title", "Standup")
            putString("occurrence_key", day)
            // That occurrence is one day later: start + 86_400_000 ms to start + 86_400_000 +
            // 1_800_000.
            putLong("start", start + 86_400_000)
            putLong("end", start + 86_400_000 + 1_800_000)
            putString("recurrence_rule", "FREQ=DAILY")
        })
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Standup").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Standup moved")
        rule.onNodeWithText("Save").performClick()
        var picker: AlertDialog? = null
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            // Waits for a showing AlertDialog that has a list, which is the picker asking which
            // events the edit changes.
            picker = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView != null }
            picker != null
        }
        val labels = (0 until picker!!.listView.adapter.count).map { picker!!.listView.adapter.getItem(it).toString() }
        assert("This event" in labels) { labels.toString() }
        // Clicks the list position labelled "This event".
        picker!!.listView.performItemClick(null, labels.indexOf("This event"), 0)
        waitClosed(editing)
        val events = storedEvents()
        // The series keeps its title. Exactly one stored event must point back to "daily" through
        // seriesEventId, and it holds the new title with the edited day as its
        // originalOccurrenceKey.
        assertEquals("Standup", events.getJSONObject("daily").getString("title"))
        val moved = events.keys().asSequence().map { events.getJSONObject(it) }.single { it.optString("seriesEventId") == "daily" }
        assertEquals("Standup moved" to day, moved.getString("title") to moved.getString("originalOccurrenceKey"))
    }
}
