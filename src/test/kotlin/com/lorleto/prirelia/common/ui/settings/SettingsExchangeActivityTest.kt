/*
 * Tests redeeming a gift code against the test account server. The server is first told a code and
 * its points, and the code is put on the clipboard with surrounding spaces. The page's Paste
 * button fills the field, and redeem presses Redeem and returns the toast that follows. Later
 * redeem calls type the code themselves. The shared config's profile is checked for the added
 * points and unchanged subscription.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SettingsExchangeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The toast count is taken before acting and the wait runs until it grows, so a repeat of the
     * same message still counts as a new answer; a null code leaves the field as it is.
     */
    private fun redeem(code: String?): String {
        val shown = ShadowToast.shownToastCount()
        code?.let { rule.onNode(hasSetTextAction()).performTextReplacement(it) }
        rule.onNodeWithText("Redeem").performClick()
        rule.awaitMain { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * A code the server was given, pasted, adds its points to the account (the page trims it,
     * clears the field and the refreshed profile holds the points, the account still unpaid); the
     * code is good once, and a code the server doesn't know is refused.
     */
    @Test
    fun aKnownCodeAddsItsPointsOnceAndAnUnknownOneIsRefused() = signedIn("redeem@example.org") { app, config ->
        put("${getAppUrl(app)}account/codes/GIFT-100", """{"tokens":100}""")
        // The spaces around the code test that the page trims pasted text before sending it.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("code", "  GIFT-100 "))
        ActivityScenario.launch(SettingsExchangeActivity::class.java).use {
            rule.onNodeWithText("Paste").performClick()
            assertEquals("Code redeemed", redeem(null))
            // The profile is refreshed asynchronously after the redemption, so the test waits for
            // 100 points to appear.
            rule.awaitMain { config.profile()?.leftToken == 100L }
            assertEquals(100L, config.profile()?.leftToken)
            assertFalse(config.profile()!!.isSubscribed)
            // The field is cleared after success, so the code text no longer appears anywhere.
            rule.onNodeWithText("GIFT-100", substring = true).assertDoesNotExist()
            // The same code typed again is refused, since a code is good only once.
            assertEquals("This code can't be redeemed", redeem("GIFT-100"))
            assertEquals("This code can't be redeemed", redeem("NO-SUCH-CODE"))
            // Neither refused attempt changed the points.
            assertEquals(100L, config.profile()?.leftToken)
        }
    }
}
