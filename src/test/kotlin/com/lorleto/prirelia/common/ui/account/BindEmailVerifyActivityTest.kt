package com.lorleto.prirelia.common.ui.account

import android.app.Application
import android.content.Intent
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountSyncManager
import unnamed.ConfigManager
import unnamed.EmailAccount
import unnamed.LoginManager
import unnamed.UserRepository
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class BindEmailVerifyActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The code sent to a new address binds it to the signed-in account, which then opens the app. */
    @Test
    fun theSentCodeBindsTheAddress() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode("+8613912345678")
                val login = URL("${getAppUrl(app)}settings/codes/+8613912345678").readText().filter { it.isDigit() }
                LoginManager(app).login(code = login, account = "+8613912345678")
                AccountSyncManager(app, UserRepository(app)).sendVerificationCode(EmailAccount("bound@example.org"))
            }
            val code = URL("${getAppUrl(app)}settings/codes/bound@example.org").readText().filter { it.isDigit() }
            val intent = Intent(app, BindEmailVerifyActivity::class.java).putExtra("identity", "bound@example.org")
            ActivityScenario.launch<BindEmailVerifyActivity>(intent).use { scenario ->
                rule.onNodeWithText("Code").performTextInput(code)
                rule.onNodeWithText("Verify").performClick()
                val end = System.currentTimeMillis() + 10_000
                while (config.profile()?.email != "bound@example.org" && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(50)
                }
                assertEquals("bound@example.org", config.profile()?.email)
                rule.waitForIdle()
                scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
            }
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
