/*
 * A test that signs a second tablet session into the same account straight through the local
 * server's HTTP API. It then checks that the account page counts two devices and opens the devices
 * page, where the tablet is signed out. Finally it confirms that the server now answers the
 * tablet's token differently. post is a small JSON-over-HTTP helper, and hasText tests for a node
 * without asserting, so it can serve as an awaitMain condition.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.common.ui.account.AccountTestSession.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.sentCode
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class AccountDeviceActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Sends the JSON body, adding X-Access-Token when a token is given, and parses the reply; for
     * an error status, reading inputStream throws an IOException.
     */
    private fun post(url: String, body: String, token: String? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("X-Access-Token", it) }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.reader().readText())
    }

    /**
     * Unlike an assertion on onNodeWithText, this returns false when no node matches, so it can be
     * polled.
     */
    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The account page's devices card counts the devices signed in to the account (this phone and
     * a tablet that signed in on its own) and opens their page; there the tablet is signed out:
     * the server ends its session and the list no longer shows it.
     */
    @Test
    fun theDevicesCardOpensTheDevicesPageWhereAnotherDeviceIsSignedOut() = signedIn("devices@example.org") { app, _ ->
        val server = getAppUrl(app)
        // Has the server send a login code to the address, which sentCode then reads back.
        post("${server}prirelia/user/loginCode", """{"email":"devices@example.org"}""")
        // Signs in as a separate client with its own deviceId and model, and keeps the session
        // token from data.token.
        val tablet = post(
            "${server}prirelia/user/login",
            """{"email":"devices@example.org","code":"${sentCode(app, "devices@example.org")}","client":{"deviceId":"tablet-7","model":"Tablet","platform":"android"}}"""
        ).getJSONObject("data").getString("token")
        lateinit var opened: Intent
        ActivityScenario.launch(AccountComposeActivity::class.java).use { scenario ->
            awaitMain { hasText("2") }
            rule.onNodeWithText("Signed-in devices").performScrollTo().performClick()
            scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
        }
        assertEquals(AccountDeviceActivity::class.java.name, opened.component?.className)
        ActivityScenario.launch<AccountDeviceActivity>(opened).use {
            awaitMain { hasText("Tablet") }
            rule.onNodeWithText("This device").assertExists()
            rule.onNodeWithText("Log out").performClick()
            awaitMain { !hasText("Tablet") }
            rule.onNodeWithText("Tablet").assertDoesNotExist()
            rule.onNodeWithText("This device").assertExists()
            // The page confirms the sign-out with a toast.
            assertEquals("Signed out of that device", ShadowToast.getTextOfLatestToast())
        }
        // A profile request made with the tablet's token must now get code 103.
        assertEquals(103, post("${server}prirelia/user/profile", "{}", tablet).getInt("code"))
    }
}
