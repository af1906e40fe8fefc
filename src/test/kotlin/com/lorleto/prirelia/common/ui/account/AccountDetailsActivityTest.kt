package com.lorleto.prirelia.common.ui.account

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.LoginManager
import unnamed.VerifyType
import unnamed.fetchNextInterval
import unnamed.getAppUrl
import unnamed.verifyEmailCode

@RunWith(RobolectricTestRunner::class)
class AccountDetailsActivityTest {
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
     * The page renames the account on the server, drops a bound phone number but never the
     * account's last way to sign in, and signs out once the user confirms.
     */
    @Test
    fun thePageRenamesUnbindsAndSignsOut() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode("details@example.org")
                val login = URL("${getAppUrl(app)}settings/codes/details@example.org").readText().filter { it.isDigit() }
                LoginManager(app).login(code = login, account = "details@example.org")
                fetchNextInterval(app, "+8613900003333", VerifyType.Phone)
                val code = URL("${getAppUrl(app)}settings/codes/+8613900003333").readText().filter { it.isDigit() }
                verifyEmailCode(app, "+8613900003333", code, VerifyType.Phone)
            }
            val types = { config.profile()?.bindings?.map { it.type }?.sorted() }
            assertEquals(listOf("email", "phone"), types())
            ActivityScenario.launch<AccountDetailsActivity>(Intent(app, AccountDetailsActivity::class.java)).use {
                rule.onNodeWithText("details@example.org").assertExists()
                rule.onNodeWithText("Name").performTextReplacement("Ada")
                rule.onNodeWithText("Save name").performClick()
                await { config.profile()?.name == "Ada" }
                assertEquals("Ada", config.profile()?.name)

                rule.onNodeWithText("Phone").performClick()
                await { types() == listOf("email") }
                assertEquals(listOf("email"), types())

                // The page was drawn with both bindings; the e-mail is now the only one left.
                rule.onNodeWithText("E-mail").performClick()
                Thread.sleep(500)
                ShadowLooper.idleMainLooper()
                rule.waitForIdle()
                assertEquals(listOf("email"), types())

                rule.onNodeWithText("Log out").performScrollTo().performClick()
                await { rule.onAllNodes(hasText("Log out now")).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Log out now").performClick()
                await { config.accessToken().isEmpty() }
                assertTrue(config.accessToken().isEmpty())
            }
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
