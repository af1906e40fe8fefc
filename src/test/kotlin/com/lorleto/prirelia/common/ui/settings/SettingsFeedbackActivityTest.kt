/*
 * Tests the feedback screen with and without a reachable server. The first test starts a local
 * server process, submits text and polls in real time for the toast. It then checks that the
 * screen is closing and reads the feedback back from the server. The second test starts no server,
 * so the submit fails. The screen must tell the user and stay open.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SettingsFeedbackActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Feedback reaches the server, the screen thanks the user and closes. */
    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        // A separate server process is started on the app URL's port; the finally block stops it
        // and waits for it to exit.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            ActivityScenario.launch(SettingsFeedbackActivity::class.java).use { scenario ->
                rule.onNodeWithText("Tell us what you think").performTextInput("The ring app is great")
                rule.onNodeWithText("Submit").performClick()
                // the call goes to a real server: wait in real time, letting the main thread run
                for (i in 0 until 100) {
                    rule.waitForIdle()
                    if (ShadowToast.getTextOfLatestToast() != null) break
                    Thread.sleep(100)
                }
                assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast())
                scenario.onActivity { assertTrue(it.isFinishing) }
            }
            // The server's feedback endpoint is read back to prove the text actually arrived.
            val sent = URL("${getAppUrl(context)}settings/feedback").readText()
            // The response body is passed as the failure message so a failed check shows what the
            // server holds.
            assertTrue(sent, sent.contains("The ring app is great"))
        } finally {
            // waitFor lets the process exit fully after destroy before the next test runs.
            server.apply { destroy(); waitFor() }
        }
    }

    /** With the server out of reach, the user is told and the screen stays open with the text. */
    @Test
    fun aFailedSubmitIsToldAndTheScreenStays() {
        // No server is started here, so the submit's request cannot reach one.
        ActivityScenario.launch(SettingsFeedbackActivity::class.java).use { scenario ->
            rule.onNodeWithText("Tell us what you think").performTextInput("The ring app is great")
            rule.onNodeWithText("Submit").performClick()
            for (i in 0 until 100) {
                rule.waitForIdle()
                if (ShadowToast.getTextOfLatestToast() != null) break
                Thread.sleep(100)
            }
            // Any toast is accepted, since only the fact that the user was told is checked.
            assertNotNull(ShadowToast.getTextOfLatestToast())
            // The screen must not finish, so the typed feedback stays available to send again.
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
