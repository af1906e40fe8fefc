/*
 * Exercises the scheduled-task detail page against a local server. Each test seeds tasks by
 * posting straight to the server's schedule routes, opens the list or the detail page, edits
 * through the UI, and then polls the detail route until the server's copy shows the change. Every
 * opened page is kept in pages, and teardown destroys them newest first before it stops the
 * server. The channel test first signs in for real and completes a telegram binding, so the detail
 * page can offer that channel.
 */
package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import unnamed.ConfigManager
import unnamed.LoginManager
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class ScheduledTaskDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    /**
     * Holds controllers of any type, the list and the detail page alike, so teardown reaches every
     * page a test opened.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        // Newest first, so a detail page opened from the list is destroyed before the list.
        pages.reversed().forEach { it.pause().stop().destroy() }
        server?.apply { destroy(); waitFor() }
    }

    /** The local server's schedule routes (a plain call: the server's own store). */
    private fun schedules(change: String, json: String): JSONObject {
        val connection = URL("${getAppUrl(application)}prirelia/agent/schedules/$change").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // The body's data object is returned; getJSONObject throws if the response has none.
        return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() }).getJSONObject("data")
    }

    /** A task tapped in the list opens its detail, where a new title is saved on the server. */
    @Test
    fun aTappedTaskIsRenamed() {
        // A uid and token in ConfigManager are all these pages need to count as signed in for the
        // local server.
        ConfigManager.getInstance(application).apply { uid = "u1"; accessToken = "token-1" }
        // The update route creates t1 when it does not exist, with status 1, the value the list
        // test shows on its running tab.
        schedules("update", """{"taskId":"t1","title":"Water the plants","prompt":"Remind me","status":1}""")
        val list = Robolectric.buildActivity(ScheduledTaskListActivity::class.java).setup().also { pages += it }
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Water the plants").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Water the plants").performClick()
        // The tap queues the detail intent instead of opening the page, so the test builds the
        // page from that intent itself.
        val opened = shadowOf(list.get()).nextStartedActivity
        assertEquals("t1", opened.getStringExtra("extra_task_id"))
        // The list goes to the background as the detail page opens; it stays in pages so teardown
        // still destroys it.
        list.pause().stop()
        pages += Robolectric.buildActivity(ScheduledTaskDetailActivity::class.java, opened).setup()
        // The prompt appearing shows that the detail page has loaded the task from the server.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Remind me").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Water the plants").performTextReplacement("Water the roses")
        rule.onNodeWithText("Save").performClick()
        // waitUntil calls the detail route on each check, polling the server until the new title
        // has been saved.
        rule.waitUntil(15_000) { schedules("detail", """{"taskId":"t1"}""").getString("title") == "Water the roses" }
    }

    /** An emptied title is refused with its message, and the server's task keeps its title. */
    @Test
    fun anEmptyTitleIsNotSaved() {
        ConfigManager.getInstance(application).apply { uid = "u1"; accessToken = "token-1" }
        schedules("update", """{"taskId":"t2","title":"Call the bank","prompt":"Ask about fees","status":1}""")
        val intent = android.content.Intent(application, ScheduledTaskDetailActivity::class.java).putExtra("extra_task_id", "t2")
        pages += Robolectric.buildActivity(ScheduledTaskDetailActivity::class.java, intent).setup()
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Ask about fees").fetchSemanticsNodes().isNotEmpty() }

        // A single space is replaced into the title; the page treats that as an empty title.
        rule.onNodeWithText("Call the bank").performTextReplacement(" ")
        rule.onNodeWithText("Save").performClick()
        val message = application.getString(R.string.schedule_error_empty_title)
        // Each check idles the main looper so a toast posted there is shown before the text is
        // compared.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == message }
        // Read straight from the server, so a title saved despite the message would be caught
        // here.
        assertEquals("Call the bank", schedules("detail", """{"taskId":"t2"}""").getString("title"))
    }

    /**
     * A channel bound on the server (the account's bindings) is offered on the task's detail;
     * picked and saved, the task is sent there, to the bound user's chat.
     */
    @Test
    fun aBoundChannelIsOfferedAndSaved() {
        val app = application
        val config = ConfigManager.getInstance(app)
        runBlocking {
            // A real login, with the code sentCode reads back, gives the account the access token
            // the bind route needs.
            LoginManager(app).requestLoginCode("channels@example.org")
            LoginManager(app).login(code = AccountTestSession.sentCode(app, "channels@example.org"), account = "channels@example.org")
        }
        val start = URL("${getAppUrl(app)}prirelia/agent/bind/start").openConnection() as HttpURLConnection
        start.requestMethod = "POST"
        start.doOutput = true
        start.setRequestProperty("X-Access-Token", config.accessToken())
        start.outputStream.use { it.write("""{"channel":"telegram"}""".toByteArray()) }
        // The session key names the binding that is being made.
        val key = JSONObject(start.inputStream.reader().readText()).getJSONObject("data").getString("session_key")
        // Reading the open url with the key is the step the test relies on to finish the binding
        // on the server.
        URL("${getAppUrl(app)}prirelia/agent/bind/open/$key").readText()
        // The task starts on the app channel, so selecting telegram is a real change.
        schedules("update", """{"taskId":"t3","title":"Weekly report","prompt":"Sum up the week","status":1,"channel":"app"}""")
        val intent = android.content.Intent(app, ScheduledTaskDetailActivity::class.java).putExtra("extra_task_id", "t3")
        pages += Robolectric.buildActivity(ScheduledTaskDetailActivity::class.java, intent).setup()
        rule.waitUntil(15_000) { rule.onAllNodesWithText("telegram").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("telegram").performClick()
        rule.onNodeWithText("Save").performClick()
        // optString returns an empty string while channel is missing, so early polls don't throw.
        rule.waitUntil(15_000) { schedules("detail", """{"taskId":"t3"}""").optString("channel") == "telegram" }
        // The server gives the bound user the chat id "user-" followed by the session key, and the
        // saved task must point there.
        assertEquals("user-$key", schedules("detail", """{"taskId":"t3"}""").getString("externalChatId"))
    }
}
