/*
 * Three tests for the profile page, each resetting the shared ConfigManager in a finally block. A
 * remark entered in the field is saved by the top-bar action and shown on relaunch. Pressing back
 * with an unsaved remark shows a dialog; its positive button finishes the page without saving.
 * Deleting the account is confirmed through a dialog against a local server process. The account
 * is signed in through the real login calls first, and the test then waits for the sign-out.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.app.AlertDialog as PlatformDialog
import androidx.appcompat.app.AlertDialog
import com.lorleto.prirelia.AppStart
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.LoginManager
import unnamed.getAppUrl
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager
import unnamed.SettingKey
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class SettingsProfileActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The name the user's notes call them by is saved with the check and shown again. */
    @Test
    fun theRemarkIsSavedAndShownAgain() {
        val config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
        try {
            // A profile is stored before launch, so the page opens as if someone were signed in.
            config.setProfile(UserProfile(uid = "u1", name = "Ada", email = "ada@example.org"))
            ActivityScenario.launch(SettingsProfileActivity::class.java).use {
                rule.onNodeWithText("What your notes call you").performTextInput("Ada L")
                // The save action is found as the clickable child of the node tagged
                // top_bar_actions; onNode fails if more than one node matches.
                rule.onNode(hasParent(hasTestTag("top_bar_actions")) and hasClickAction()).performClick()
                rule.waitForIdle()
                // An empty default means an unsaved remark reads as "".
                assertEquals("Ada L", config.getSettingString(SettingKey.MY_CONTACT_REMARK, ""))
            }
            ActivityScenario.launch(SettingsProfileActivity::class.java).use {
                rule.waitUntil(10_000) { rule.onAllNodesWithText("Ada L").fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            config.setSettings(emptyList())
            config.setProfile(null)
        }
    }

    /** Leaving with an unsaved name asks first; the name stays unsaved, and Leave closes the screen. */
    @Test
    fun leavingWithAnUnsavedRemarkAsksFirst() {
        val config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
        try {
            config.setProfile(UserProfile(uid = "u1", name = "Ada"))
            ActivityScenario.launch(SettingsProfileActivity::class.java).use { scenario ->
                rule.onNodeWithText("What your notes call you").performTextInput("Ada L")
                rule.waitForIdle()
                // Going through the dispatcher runs the page's own back callback, which is what
                // shows the dialog.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                rule.waitForIdle()
                // Still not finishing shows that the back press was held for the dialog.
                scenario.onActivity { assertFalse(it.isFinishing) }
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
                // The positive button is the leave choice: the page finishes and the remark stays
                // unsaved.
                rule.waitForIdle()
                scenario.onActivity { assertTrue(it.isFinishing) }
                assertEquals("", config.getSettingString(SettingKey.MY_CONTACT_REMARK, ""))
            }
        } finally {
            config.setProfile(null)
        }
    }

    /**
     * Deleting the account, once confirmed, deletes it on the server and signs the phone out; the
     * screen closes.
     */
    @Test
    fun aConfirmedDeletionDeletesTheAccountAndSignsOut() {
        // startLocalServer returns a process; the finally block destroys it and waits for it to
        // end.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = ConfigManager.getInstance(context)
        try {
            runBlocking {
                // The sign-in uses the real two steps: request a code, then log in with it.
                LoginManager(context as android.app.Application).requestLoginCode("leaving@example.org")
                // The code is read back from the server's codes endpoint for the account, keeping
                // only the digits of the response.
                val code = URL("${getAppUrl(context)}settings/codes/leaving@example.org").readText().filter { it.isDigit() }
                LoginManager(context as android.app.Application).login(code = code, account = "leaving@example.org")
            }
            assertTrue(config.isLogin)
            ActivityScenario.launch(SettingsProfileActivity::class.java).use { scenario ->
                rule.onNodeWithText("Delete account").performClick()
                rule.waitForIdle()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
                // Deletion and sign-out finish asynchronously. The loop polls for up to 10
                // seconds, idling the main looper on each pass so posted callbacks can run, and
                // sleeps 50 ms between passes.
                val end = System.currentTimeMillis() + 10_000
                while (config.isLogin && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(50)
                }
                // If the deadline passed while still signed in, the test fails here.
                assertFalse(config.isLogin)
                scenario.onActivity { assertTrue(it.isFinishing) }
            }
        } finally {
            // Logging out and stopping the server both run even after a failure, so no session or
            // process outlives the test.
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
