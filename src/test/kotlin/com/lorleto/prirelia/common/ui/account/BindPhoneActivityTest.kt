package com.lorleto.prirelia.common.ui.account

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.main.MainActivity
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.LoginManager
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * A number is sent a code, which opens the code page with the number and the wait before a
     * resend; the code typed there binds the number to the signed-in account, which opens the app.
     */
    @Test
    fun theCodeSentToTheNumberBindsIt() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode("phone-owner@example.org")
                val login = URL("${getAppUrl(app)}settings/codes/phone-owner@example.org").readText().filter { it.isDigit() }
                LoginManager(app).login(code = login, account = "phone-owner@example.org")
            }
            var codePage: Intent? = null
            ActivityScenario.launch<BindPhoneActivity>(Intent(app, BindPhoneActivity::class.java)).use { scenario ->
                rule.onNodeWithText("Phone number").performTextInput("12912345678")
                rule.onNodeWithText("Send code").performClick()
                rule.waitForIdle()
                // A number the pattern refuses is sent nothing.
                assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
                scenario.onActivity { it.phoneInput.value = "" }
                rule.onNodeWithText("Phone number").performTextInput("+8613900001111")
                rule.onNodeWithText("Send code").performClick()
                await { var next: Intent? = null; scenario.onActivity { next = shadowOf(it).peekNextStartedActivity() }; next != null }
                scenario.onActivity { codePage = shadowOf(it).nextStartedActivity }
            }
            assertEquals(BindPhoneVerifyActivity::class.java.name, codePage?.component?.className)
            assertEquals("+8613900001111", codePage?.getStringExtra("identity"))
            assertEquals(60_000L, codePage?.getLongExtra("interval", 0L))
            val code = URL("${getAppUrl(app)}settings/codes/+8613900001111").readText().filter { it.isDigit() }
            ActivityScenario.launch<BindPhoneVerifyActivity>(codePage!!).use { scenario ->
                rule.onNodeWithText("Code").performTextInput(code)
                rule.onNodeWithText("Verify").performClick()
                await { config.profile()?.phone == "+8613900001111" }
                assertEquals("+8613900001111", config.profile()?.phone)
                rule.waitForIdle()
                scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
            }
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }

    /** A wrong code binds nothing: the page stays and shows its error. */
    @Test
    fun aWrongCodeBindsNothing() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode("phone-owner2@example.org")
                val login = URL("${getAppUrl(app)}settings/codes/phone-owner2@example.org").readText().filter { it.isDigit() }
                LoginManager(app).login(code = login, account = "phone-owner2@example.org")
            }
            val intent = Intent(app, BindPhoneVerifyActivity::class.java).putExtra("identity", "+8613900002222")
            ActivityScenario.launch<BindPhoneVerifyActivity>(intent).use { scenario ->
                rule.onNodeWithText("Code").performTextInput("00000")
                rule.onNodeWithText("Verify").performClick()
                await { rule.onAllNodes(hasText("The code is wrong, please check it")).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("The code is wrong, please check it").assertExists()
                assertNull(config.profile()?.phone)
                scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
            }
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
