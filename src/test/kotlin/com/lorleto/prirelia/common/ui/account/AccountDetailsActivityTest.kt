/*
 * One long scenario on the account details page, run inside signedIn with an e-mail account. It
 * first binds a phone number through the verification calls and the code the local server sent. It
 * then drives the page: a rename, a cancelled and then a confirmed phone unbinding, an attempt to
 * drop the e-mail as the last binding, and a logout. Results are read from ConfigManager's profile
 * and token, and for the logout also from SyncManager's session epoch and PushManager's session
 * generation. awaitMain polls while idling the main looper, because these updates land
 * asynchronously.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.common.ui.account.AccountTestSession.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.sentCode
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.PushManager
import unnamed.SyncManager
import unnamed.VerifyType
import unnamed.fetchNextInterval
import unnamed.verifyEmailCode

@RunWith(RobolectricTestRunner::class)
class AccountDetailsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The page renames the account on the server, drops a bound phone number once the user
     * confirms (a cancel keeps it) but never the account's last way to sign in, and logs out once
     * the user confirms.
     */
    @Test
    fun thePageRenamesUnbindsAndLogsOut() = signedIn("details@example.org") { app, config ->
        runBlocking {
            // A code is requested for the number first; the next call verifies the code the server
            // recorded for it.
            fetchNextInterval(app, "+8613900003333", VerifyType.Phone)
            verifyEmailCode(app, "+8613900003333", sentCode(app, "+8613900003333"), VerifyType.Phone)
        }
        // The types are sorted, so the comparisons ignore binding order; the result is null
        // without a profile.
        val types = { config.profile()?.bindings?.map { it.type }?.sorted() }
        assertEquals(listOf("email", "phone"), types())
        ActivityScenario.launch<AccountDetailsActivity>(Intent(app, AccountDetailsActivity::class.java)).use {
            rule.onNodeWithText("details@example.org").assertExists()
            rule.onNodeWithText("Name").performTextReplacement("Ada")
            rule.onNodeWithText("Save name").performClick()
            // Waits until the rename has come back into the stored profile.
            awaitMain { config.profile()?.name == "Ada" }
            assertEquals("Ada", config.profile()?.name)

            // Waits for a dialog to be showing and returns it; a dialog of another type would fail
            // the cast.
            val dialog = {
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                ShadowDialog.getLatestDialog() as AlertDialog
            }
            rule.onNodeWithText("Phone").performClick()
            // The negative button cancels, so both bindings must remain.
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            assertEquals(listOf("email", "phone"), types())
            rule.onNodeWithText("Phone").performClick()
            // The positive button confirms, and the phone binding is removed.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { types() == listOf("email") }
            assertEquals(listOf("email"), types())

            // The page was drawn with both bindings; the e-mail is now the only one left.
            rule.onNodeWithText("E-mail").performClick()
            // Nothing is meant to change here, so there is no condition to wait on; a fixed pause
            // and both idles give any wrongful unbinding time to land before the check.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            assertEquals(listOf("email"), types())

            val sync = ((app as BaseApplication).generatedComponent() as AppComponent).getSyncManager()
            // Captured before logout so the later check can see this epoch become stale.
            val epoch = SyncManager.sessionEpochCounter.get()
            val push = PushManager.getInstance(app)
            // The generation before logout; the sign-out must raise it.
            val generation = push.sessionGeneration
            rule.onNodeWithText("Log out").performScrollTo().performClick()
            // The first click only brings up the confirming button, which may take a moment to
            // compose.
            awaitMain { rule.onAllNodes(hasText("Log out now")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Log out now").performClick()
            // An empty access token marks the session as signed out.
            awaitMain { config.accessToken().isEmpty() }
            assertTrue(config.accessToken().isEmpty())
            // The sign-out ends the note sync's session: what was queued under it pushes nothing.
            assertTrue(sync.isStaleEpoch(epoch))
            // The push side hears of the sign-out (SyncEvent.LoginStatus) and ends its sessions.
            awaitMain { push.sessionGeneration > generation }
            assertTrue(push.sessionGeneration > generation)
        }
    }
}
