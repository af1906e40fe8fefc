/*
 * A test that, with a phone-number account signed in, has AccountSyncManager send a verification
 * code to a new e-mail address. It reads that code from the local server and enters it on
 * BindEmailVerifyActivity. It then checks that the profile's e-mail becomes that address and that
 * the page starts MainActivity next.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.sentCode
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountSyncManager
import unnamed.EmailAccount
import unnamed.UserRepository

@RunWith(RobolectricTestRunner::class)
class BindEmailVerifyActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The code sent to a new address binds it to the signed-in account, which then opens the app. */
    @Test
    fun theSentCodeBindsTheAddress() = signedIn("+8613912345678") { app, config ->
        runBlocking { AccountSyncManager(app, UserRepository(app)).sendVerificationCode(EmailAccount("bound@example.org")) }
        // The code is read from the local server under the address it was sent to.
        val code = sentCode(app, "bound@example.org")
        // The address to bind is passed to the page in the "identity" extra.
        val intent = Intent(app, BindEmailVerifyActivity::class.java).putExtra("identity", "bound@example.org")
        ActivityScenario.launch<BindEmailVerifyActivity>(intent).use { scenario ->
            rule.onNodeWithText("Code").performTextInput(code)
            rule.onNodeWithText("Verify").performClick()
            // Polls until the binding has reached the stored profile.
            rule.awaitMain { config.profile()?.email == "bound@example.org" }
            assertEquals("bound@example.org", config.profile()?.email)
            // Lets the page finish what follows the binding before the started activity is read.
            rule.waitForIdle()
            // A missing start gives a null class name, which fails the comparison.
            scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
        }
    }
}
