package com.lorleto.prirelia.common.ui.todo

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
        val connection = URL("${getAppUrl(application)}todo/events/token").openConnection() as HttpURLConnection
        if (events != null) {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(events.toString().toByteArray()) }
        }
        return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
    }

    private fun openStored(id: String, day: String) = Robolectric.buildActivity(
        CalendarEditorActivity::class.java,
        Intent(application, CalendarEditorActivity::class.java)
            .putExtra("app_event_id", id).putExtra("event_provider", "prirelia").putExtra("event_date", day),
    ).setup()

    private fun saveAndWait(controller: org.robolectric.android.controller.ActivityController<CalendarEditorActivity>) {
        rule.onNodeWithText("Save").performClick()
        try {
            rule.waitUntil(30_000) {
                Snapshot.sendApplyNotifications()
                ShadowLooper.idleMainLooper()
                controller.get().isFinishing
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("the editor stayed open; its last message: ${ShadowToast.getTextOfLatestToast()}", e)
        }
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
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Prirelia").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Prirelia").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Team lunch")
        saveAndWait(adding)
        val id = storedEvents().keys().next()
        val stored = storedEvents().getJSONObject(id)
        assertEquals("Team lunch", stored.getString("title"))
        assertEquals(0, stored.getInt("version"))

        // Opened from the calendar for that event, the editor loads it from the server and saves the edit.
        val day = Instant.ofEpochMilli(stored.getLong("start")).atZone(ZoneId.systemDefault()).toLocalDate().toString()
        val editing = openStored(id, day)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Team lunch").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Team dinner")
        saveAndWait(editing)
        val edited = storedEvents().getJSONObject(id)
        assertEquals("Team dinner", edited.getString("title"))
        assertEquals(1, edited.getInt("version"))

        // An edit of a copy that the server has changed since it was opened is refused; the editor stays open.
        val stale = openStored(id, day)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Team dinner").fetchSemanticsNodes().isNotEmpty() }
        storedEvents(storedEvents().apply { getJSONObject(id).put("version", 2).put("title", "Moved") })
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast() == "The event could not be saved"
        }
        assertFalse(stale.get().isFinishing)
        assertEquals("Moved", storedEvents().getJSONObject(id).getString("title"))
    }
}
