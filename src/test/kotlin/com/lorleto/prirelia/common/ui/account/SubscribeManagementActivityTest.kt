package com.lorleto.prirelia.common.ui.account

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.LoginManager
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SubscribeManagementActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The subscription page shows the plan the server's record has: a membership the phone alone
     * claims gives way to the unpaid record when the page refreshes it.
     */
    @Test
    fun thePageShowsTheServersUnpaidRecord() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode("free@example.org")
                val code = URL("${getAppUrl(app)}settings/codes/free@example.org").readText().filter { it.isDigit() }
                LoginManager(app).login(code = code, account = "free@example.org")
            }
            config.setProfile(config.profile()!!.copy(isSubscribed = true, membership = 2))
            ActivityScenario.launch(SubscribeManagementActivity::class.java).use {
                val end = System.currentTimeMillis() + 10_000
                while (rule.onAllNodesWithText("Free plan").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(50)
                }
                rule.onAllNodesWithText("No subscription is active").fetchSemanticsNodes().single()
                assertFalse(config.profile()!!.isSubscribed)
            }
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
