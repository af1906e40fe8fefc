/*
 * Compose UI tests under Robolectric for the account page and its links from the settings list.
 * Three of the tests run inside AccountTestSession.signedIn, which signs an account in on the
 * local server and signs it out afterwards. The plan-badge test instead sets a profile directly on
 * ConfigManager and clears it in finally. Each test launches real activities with ActivityScenario
 * and clicks nodes found by their text. It then checks which activity the shadow reports as
 * started next, or what the session and server hold afterwards.
 */
package com.lorleto.prirelia.common.ui.account

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity
import com.lorleto.prirelia.common.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.ui.billing.BillingActivity
import unnamed.ConfigManager
import unnamed.UserProfile
import com.lorleto.prirelia.MainApplication
import java.net.URL
import kotlinx.coroutines.runBlocking
import unnamed.NoteRecord
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class AccountComposeActivityTest {
    /**
     * The empty rule hosts no activity of its own; each test launches one with ActivityScenario
     * and the rule finds that activity's composed nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The settings list's account card opens the account page, which shows the plan the user's
     * record has (an unpaid account: the way to upgrade) and whose points row opens the points screen.
     */
    @Test
    fun theSettingsCardOpensTheAccountPageAndItsPointsRowThePointsScreen() = signedIn("page@example.org") { _, config ->
        val id = "ID:" + config.profile()!!.uid.takeLast(12).uppercase()
        // Set inside onActivity and read only after the scenario has closed.
        lateinit var opened: android.content.Intent
        // The settings card is found by the id text built above; a uid such as
        // u0000000ABCDEF123456 gives ID:ABCDEF123456.
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            rule.onNodeWithText(id).performClick()
            // nextStartedActivity takes the intent off the shadow's queue, so it can be read only
            // once.
            scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
        }
        assertEquals(AccountComposeActivity::class.java.name, opened.component?.className)
        // The account page is launched from the very intent the card sent, extras included.
        ActivityScenario.launch<AccountComposeActivity>(opened).use { scenario ->
            rule.onNodeWithText("No subscription is active").assertExists()
            // The signed-in test account is unpaid, so the page offers the upgrade.
            rule.onNodeWithText("Upgrade membership").assertExists()
            // performScrollTo brings the row into view first, since clicks need it on screen.
            rule.onNodeWithText("Points").performScrollTo().performClick()
            scenario.onActivity {
                val points = shadowOf(it).nextStartedActivity
                assertEquals(GetMorePointsActivity::class.java.name, points.component?.className)
                // The points screen is told where it was opened from through the entryPoint extra.
                assertEquals("settings_points", points.getStringExtra("entryPoint"))
            }
        }
    }

    /** Deleting the account is asked first: declined, nothing happens; confirmed, the server deletes it, the phone signs out and the page closes. */
    @Test
    fun deletingTheAccountIsAskedFirstThenSignsOut() = signedIn("gone@example.org") { _, config ->
        ActivityScenario.launch(AccountComposeActivity::class.java).use { scenario ->
            rule.onNodeWithText("Delete account").performScrollTo().performClick()
            // Lets the confirmation dialog appear before getLatestDialog reads it.
            rule.waitForIdle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            rule.waitForIdle()
            // Declining leaves the session signed in and the page open.
            assertTrue(config.isLogin)
            scenario.onActivity { assertFalse(it.isFinishing) }
            rule.onNodeWithText("Delete account").performScrollTo().performClick()
            rule.waitForIdle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var finishing = false
            // The finishing flag is copied out of onActivity, because that callback cannot return
            // a value to the poll.
            rule.awaitMain { scenario.onActivity { finishing = it.isFinishing }; finishing }
            // Confirming signs the phone out, as seen in the shared ConfigManager.
            assertFalse(config.isLogin)
            assertTrue(finishing)
        }
    }

    /** The account card's plan badge: a member's opens their subscription page, a free user's the subscription screen. */
    @Test
    fun thePlanBadgeOpensTheSubscriptionPageForAMemberAndTheUpgradeOtherwise() {
        // The same ConfigManager singleton is given a new profile on each pass of the loop.
        val config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        try {
            // Each row holds the subscription flag, the badge text shown for it and the activity
            // the badge must open.
            for ((subscribed, badge, page) in listOf(
                Triple(false, "Free plan", BillingActivity::class.java), Triple(true, "Member", SubscribeManagementActivity::class.java)
            )) {
                config.setProfile(UserProfile(uid = "u0000000ABCDEF123456", name = "Ada", isSubscribed = subscribed))
                ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
                    rule.onNodeWithText(badge, useUnmergedTree = true).performClick()
                    scenario.onActivity { assertEquals(page.name, shadowOf(it).nextStartedActivity.component?.className) }
                }
            }
        } finally {
            // Clears the profile even when an assertion failed, so no later test starts with it.
            config.setProfile(null)
        }
    }

    /** The page's sync card syncs the user's notes: a note made here goes to the server. */
    @Test
    fun theSyncCardPushesTheUsersNotes() = signedIn("sync@example.org") { app, config ->
        val repository = (app as MainApplication).noteRepository
        // The note is saved locally under the signed-in uid before the page opens.
        runBlocking { repository.saveNote(NoteRecord(id = "synced-here", uid = config.profile()!!.uid, title = "Kept on the server")) }
        // The local server's list of notes stored under this access token.
        val notes = "${getAppUrl(app)}sync/notes/${config.accessToken}"
        ActivityScenario.launch(AccountComposeActivity::class.java).use {
            rule.onNodeWithText("Sync notes").performScrollTo().performClick()
            // Polls for up to 30 seconds, treating any read error as empty text and trying again.
            rule.awaitMain(30_000) { runCatching { URL(notes).readText() }.getOrDefault("").contains("Kept on the server") }
        }
    }
}
