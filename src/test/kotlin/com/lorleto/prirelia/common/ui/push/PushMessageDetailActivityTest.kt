/*
 * Tests the push message detail page against a local server holding the user's messages. withPage
 * starts the server, stores a message list under a path with the access token, signs in with that
 * token and launches the page on a message id. It then logs out and stops the server however the
 * test ends. One test checks that the message shows and that its button starts LauncherActivity
 * with the message's deeplink. The other opens an id the server lacks, then adds it and taps
 * retry.
 */
package com.lorleto.prirelia.common.ui.push

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.getAppUrl
import com.lorleto.prirelia.awaitMain

@RunWith(RobolectricTestRunner::class)
class PushMessageDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** Opens the page on a message id as the main screen does (go_push_message_detail), the user's messages on the server. */
    private fun withPage(messageId: String, test: () -> Unit) {
        // The server must be up before put can store the messages on it.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val config = ConfigManager.getInstance(app)
        try {
            // The path ends in the same token set as accessToken below; both tests expect the page
            // to find the user's messages there.
            put(
                "${getAppUrl(app)}push/messages/token-9",
                """[{"messageId":"m9","title":"Weekly summary","body":"Three notes were added",
                    "deeplink":"prirelia://session/detail?id=s9"}]""",
            )
            config.accessToken = "token-9"
            val intent = Intent(app, PushMessageDetailActivity::class.java).putExtra("messageId", messageId)
            // use closes the scenario when the test body returns, so the page is gone before
            // logout runs.
            ActivityScenario.launch<PushMessageDetailActivity>(intent).use { test() }
        } finally {
            // In finally, so a failed test still signs out and stops the server for the next one.
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }

    /** The page loads the message from the server and shows it; its button opens the message's link through the launcher. */
    @Test
    fun thePageShowsTheMessageAndOpensItsLink() = withPage("m9") {
        rule.awaitMain { rule.onAllNodesWithText("Weekly summary").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Three notes were added").assertExists()

        rule.onNodeWithText("View details").performClick()
        // The started intent is read from the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        // The deeplink of the stored message is passed on unchanged as the intent's data.
        assertEquals("prirelia://session/detail?id=s9", opened.dataString)
    }

    /** A message the server doesn't have shows the error; a tap loads it again, and once the server has it, it shows. */
    @Test
    fun aMessageThatFailedToLoadLoadsAgainOnATap() = withPage("m10") {
        rule.awaitMain { rule.onAllNodesWithText("Tap to retry", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The first load has already failed, so replacing the list now lets only the retry find
        // m10.
        put("${getAppUrl(app)}push/messages/token-9", """[{"messageId":"m10","title":"Late message"}]""")

        rule.onNodeWithText("Tap to retry", substring = true).performClick()
        rule.awaitMain { rule.onAllNodesWithText("Late message").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Late message").assertExists()
    }

}
