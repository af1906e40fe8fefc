/*
 * Drives the phone-binding pages under Robolectric for a session that signedIn sets up. A number
 * is typed and sent on BindPhoneActivity, and the intent it starts is captured and relaunched as
 * BindPhoneVerifyActivity. There the code that sentCode reads back for that number is entered, and
 * the config handed to the lambda is read to see whether the profile now holds the number. The
 * second test opens the code page directly with a fixed code that the test expects to be refused.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.sentCode
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import com.lorleto.prirelia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    /**
     * An empty rule launches nothing itself, so each test starts its own page with
     * ActivityScenario and the rule finds the Compose nodes of whichever page is showing.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A number is sent a code, which opens the code page with the number and the wait before a
     * resend; the code typed there binds the number to the signed-in account, which opens the app.
     */
    @Test
    fun theCodeSentToTheNumberBindsIt() = signedIn("phone-owner@example.org") { app, config ->
        var codePage: Intent? = null
        // The scenario closes when use ends, so the intent for the code page is kept in codePage
        // to be checked and relaunched afterwards.
        ActivityScenario.launch<BindPhoneActivity>(Intent(app, BindPhoneActivity::class.java)).use { scenario ->
            rule.onNodeWithText("Phone number").performTextInput("12912345678")
            rule.onNodeWithText("Send code").performClick()
            rule.waitForIdle()
            // A number the pattern refuses is sent nothing.
            assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
            // performTextInput adds to the text already in the field, so the refused number is
            // cleared first; otherwise the second number would be appended to it.
            scenario.onActivity { it.phoneInput.value = "" }
            rule.onNodeWithText("Phone number").performTextInput("+8613900001111")
            rule.onNodeWithText("Send code").performClick()
            // peekNextStartedActivity leaves the intent queued, so the wait can test for it again
            // and again, and the next step can still take it with nextStartedActivity.
            rule.awaitMain { var next: Intent? = null; scenario.onActivity { next = shadowOf(it).peekNextStartedActivity() }; next != null }
            scenario.onActivity { codePage = shadowOf(it).nextStartedActivity }
        }
        assertEquals(BindPhoneVerifyActivity::class.java.name, codePage?.component?.className)
        // The number reaches the code page exactly as typed, its leading plus included.
        assertEquals("+8613900001111", codePage?.getStringExtra("identity"))
        // The default of 0 makes a page started without the interval extra fail here rather than
        // pass.
        assertEquals(60_000L, codePage?.getLongExtra("interval", 0L))
        // The code is looked up only after the send has been seen to open the code page.
        val code = sentCode(app, "+8613900001111")
        ActivityScenario.launch<BindPhoneVerifyActivity>(codePage!!).use { scenario ->
            rule.onNodeWithText("Code").performTextInput(code)
            rule.onNodeWithText("Verify").performClick()
            rule.awaitMain { config.profile()?.phone == "+8613900001111" }
            assertEquals("+8613900001111", config.profile()?.phone)
            // A profile holding the number does not by itself show that the next page has been
            // started; idling first lets pending main-thread work run before the check.
            rule.waitForIdle()
            scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
        }
    }

    /** A wrong code binds nothing: the page stays and shows its error. */
    @Test
    fun aWrongCodeBindsNothing() = signedIn("phone-owner2@example.org") { app, config ->
        val intent = Intent(app, BindPhoneVerifyActivity::class.java).putExtra("identity", "+8613900002222")
        // Only the identity extra is given, so this page runs without the interval the send page
        // would pass.
        ActivityScenario.launch<BindPhoneVerifyActivity>(intent).use { scenario ->
            rule.onNodeWithText("Code").performTextInput("00000")
            rule.onNodeWithText("Verify").performClick()
            rule.awaitMain { rule.onAllNodes(hasText("The code is wrong, please check it")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("The code is wrong, please check it").assertExists()
            // A null phone shows that the refused code bound nothing to the profile.
            assertNull(config.profile()?.phone)
            // No queued intent means the page did not move on after the error.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }
}
