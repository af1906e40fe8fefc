package cn.lorleto.prirelia.ui.login

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ClickDebouncer
import unnamed.ConfigManager
import unnamed.RemoteConfigKey
import unnamed.getAppUrl
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * A first start: the introduction's "Log in" leads to the login screen, whose send button
     * waits for an e-mail address or a phone number.
     */
    @Test
    fun theIntroductionLeadsToTheLoginScreenWhichTakesAnEmailOrAPhone() {
        val activity = AppStart.launchLauncherActivity()
        activity.findViewById<Button>(R.id.introduce_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.login, activity.findNavController(R.id.nav_host_container).currentDestination?.id)

        val account = activity.findViewById<EditText>(R.id.et_account)!!
        val send = activity.findViewById<Button>(R.id.btn_send_code)!!
        account.setText("not an account")
        assertFalse(send.isEnabled)
        account.setText("ada@example.org")
        assertTrue(send.isEnabled)
        account.setText("+8613912345678")
        assertTrue(send.isEnabled)
        account.setText("12912345678")
        assertFalse(send.isEnabled)
    }

    /**
     * The code screen, as the login screen opens it once a code is sent (the account and the wait
     * before the next code): resend waits out the countdown, then offers a new code.
     */
    @Test
    fun theCodeScreenOffersANewCodeOnceTheWaitIsOver() {
        val activity = AppStart.launchLauncherActivity()
        activity.findNavController(R.id.nav_host_container)
            .navigate(R.id.fragment_password, bundleOf("account" to "ada@example.org", "next_interval" to 2000L))
        ShadowLooper.idleMainLooper()
        val resend = activity.findViewById<TextView>(R.id.resend_text)!!
        assertEquals("Resend in 2 s", resend.text.toString())
        assertFalse(resend.isEnabled)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("Resend code", resend.text.toString())
        assertTrue(resend.isEnabled)
    }

    /** A new account's username screen takes a name of 1 to 32 characters. */
    @Test
    fun theUsernameScreenTakesANameOfOneTo32Characters() {
        val activity = AppStart.launchLauncherActivity()
        activity.findNavController(R.id.nav_host_container).navigate(R.id.login_setup_username)
        ShadowLooper.idleMainLooper()
        val name = activity.findViewById<EditText>(R.id.username_edit)!!
        val confirm = activity.findViewById<Button>(R.id.confirm)!!
        name.setText("")
        assertFalse(confirm.isEnabled)
        name.setText("Ada")
        assertTrue(confirm.isEnabled)
        name.setText("a".repeat(32))
        assertTrue(confirm.isEnabled)
        name.setText("a".repeat(33))
        assertFalse(confirm.isEnabled)
    }

    /**
     * A first sign-in against the local server: the code the server sent to the e-mail address
     * signs a new account in, which then takes its username; the session and the name are kept,
     * and the server's configuration is loaded anew for the account.
     */
    @Test
    fun aNewAccountSignsInWithTheSentCodeAndNamesItself() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val config = ConfigManager.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        try {
            val activity = sendCodeFromTheLoginScreen("grace@example.org")
            AccountTestSession.put("${getAppUrl(activity)}settings/app-config", """{"configs": [{"name": "client_expired_time", "value": "30"}]}""")
            val nav = activity.findNavController(R.id.nav_host_container)
            val code = URL("${getAppUrl(activity)}settings/codes/grace@example.org").readText().filter { it.isDigit() }
            activity.findViewById<EditText>(R.id.code_input)!!.setText(code)
            waitUntil { nav.currentDestination?.id == R.id.login_setup_username }
            assertTrue(config.accessToken != null)
            waitUntil { config.getStringLimit(RemoteConfigKey.CLIENT_EXPIRED_TIME) == "30" }

            activity.findViewById<EditText>(R.id.username_edit)!!.setText("Grace")
            ClickDebouncer.lastClickTime = 0L
            activity.findViewById<Button>(R.id.confirm)!!.performClick()
            waitUntil { config.profile()?.name == "Grace" }
            assertEquals("grace@example.org", config.profile()?.email)
        } finally {
            config.logout()
            server.destroy()
        }
    }

    /** A wrong code signs nobody in: the code screen shows its error and clears the boxes. */
    @Test
    fun aWrongCodeShowsTheErrorAndSignsNobodyIn() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val config = ConfigManager.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        try {
            val activity = sendCodeFromTheLoginScreen("lin@example.org")
            val code = URL("${getAppUrl(activity)}settings/codes/lin@example.org").readText().filter { it.isDigit() }
            val codeInput = activity.findViewById<EditText>(R.id.code_input)!!
            codeInput.setText("%04d".format((code.toInt() + 1) % 10000))
            val error = activity.findViewById<TextView>(R.id.error_text)!!
            waitUntil { error.visibility == android.view.View.VISIBLE }
            assertEquals("Wrong code, please try again", error.text.toString())
            assertEquals("", codeInput.text.toString())
            assertEquals(R.id.fragment_password, activity.findNavController(R.id.nav_host_container).currentDestination?.id)
            assertEquals(null, config.accessToken)
        } finally {
            config.logout()
            server.destroy()
        }
    }

    /** From a first start to the code screen: the login screen asks the server for a code. */
    private fun sendCodeFromTheLoginScreen(account: String): android.app.Activity {
        ClickDebouncer.lastClickTime = 0L
        val activity = AppStart.launchLauncherActivity()
        activity.findViewById<Button>(R.id.introduce_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.et_account)!!.setText(account)
        activity.findViewById<Button>(R.id.btn_send_code)!!.performClick()
        waitUntil { activity.findNavController(R.id.nav_host_container).currentDestination?.id == R.id.fragment_password }
        return activity
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
