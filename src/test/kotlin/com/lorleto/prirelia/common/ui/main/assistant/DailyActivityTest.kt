package com.lorleto.prirelia.common.ui.main.assistant

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class DailyActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The daily page shows its date, intro and start button; its back button (the first control) closes the screen. */
    @Test
    fun thePageShowsAndItsBackButtonClosesTheScreen() {
        ActivityScenario.launch(DailyActivity::class.java).use { scenario ->
            waitForText("Start Daily Review")
            rule.onAllNodesWithText("Mar.14").fetchSemanticsNodes().single()
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            rule.onAllNodes(hasClickAction())[0].performClick()
            rule.waitForIdle()
            assertTrue(activity!!.isFinishing)
        }
    }

    /** The reminder icon opens the review sheet; the reminder time picked there is kept and shown again when the sheet reopens. */
    @Test
    fun theReviewSheetKeepsTheReminderTime() {
        ActivityScenario.launch(DailyActivity::class.java).use {
            waitForText("Start Daily Review")
            rule.onAllNodes(hasClickAction())[1].performClick()
            waitForText("Review Reminder")
            rule.onAllNodesWithText("22:00")[0].assertExists()
            rule.onAllNodesWithText("Reminder time")[0].performClick()
            waitForText("Confirm")
            rule.onAllNodesWithText("▲")[0].performClick()
            rule.onAllNodesWithText("Confirm")[0].performClick()
            waitForText("23:00")
            // Back closes the sheet; the icon opens it again with the time kept.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Review Reminder").fetchSemanticsNodes().isEmpty() }
            rule.onAllNodes(hasClickAction())[1].performClick()
            waitForText("23:00")
        }
    }

    /** The history icon opens the user's chats (the local server's store); a search narrows them and a pin is stored. */
    @Test
    fun theHistorySheetListsSearchesAndPinsTheChats() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).apply { uid = "user"; accessToken = "token" }
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            fun call(path: String, json: String): String {
                val connection = URL("${getAppUrl(application)}prirelia/agent/$path").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(json.toByteArray()) }
                return connection.inputStream.use { String(it.readBytes()) }
            }
            call("chat/stream", """{"query":"Trip to Lisbon"}""")
            call("chat/stream", """{"query":"Weekly planning"}""")
            ActivityScenario.launch(DailyActivity::class.java).use {
                waitForText("Start Daily Review")
                rule.onAllNodes(hasClickAction())[2].performClick()
                waitForText("Trip to Lisbon")
                waitForText("Weekly planning")

                rule.onAllNodes(hasText("Pin") and hasAnySibling(hasText("Trip to Lisbon")))[0].performClick()
                rule.waitUntil(15_000) {
                    rule.onAllNodes(hasText("Unpin") and hasAnySibling(hasText("Trip to Lisbon"))).fetchSemanticsNodes().isNotEmpty()
                }
                // The server keeps the pin: its list has the chat among the pinned ones.
                val pinned = call("sessions/list", "{}").substringAfter("\"pinned\"").substringBefore("\"items\"")
                assertTrue(pinned, pinned.contains("Trip to Lisbon") && !pinned.contains("Weekly planning"))
                rule.onAllNodesWithText("Starred")[0].performClick()
                rule.waitUntil(5_000) { rule.onAllNodesWithText("Weekly planning").fetchSemanticsNodes().isEmpty() }
                waitForText("Trip to Lisbon")
                rule.onAllNodesWithText("All")[0].performClick()
                waitForText("Weekly planning")

                // The search button is the last control beside the sheet's title.
                rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Chat history")), useUnmergedTree = true).onLast().performClick()
                rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                rule.onAllNodes(hasSetTextAction())[0].performTextInput("planning")
                rule.waitUntil(15_000) {
                    rule.onAllNodesWithText("Weekly planning").fetchSemanticsNodes().isNotEmpty() &&
                        rule.onAllNodesWithText("Trip to Lisbon").fetchSemanticsNodes().isEmpty()
                }
            }
        } finally {
            server.destroy()
            server.waitFor()
        }
    }
}
