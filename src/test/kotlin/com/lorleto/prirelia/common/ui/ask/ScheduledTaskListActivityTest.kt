/*
 * Checks the scheduled-task list page against a local server that is started before each test and
 * stopped after it. Tasks are written straight to the server's update route before the page opens.
 * One test expects only the running task on the first tab. The other kills the server before the
 * page opens so the first load fails, then restarts it and taps the failure line to retry. The
 * page controller and server process are kept in fields so teardown can end both, the page first.
 */
package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.ConfigManager
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class ScheduledTaskListActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Replaced when the retry test restarts the server, so teardown stops whichever process is
     * running last.
     */
    private var server: Process? = null
    private var page: ActivityController<ScheduledTaskListActivity>? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        server?.apply { destroy(); waitFor() }
    }

    /** A task as the local server keeps it (a plain call: the server's own store). */
    private fun schedule(json: String) {
        val connection = URL("${getAppUrl(application)}prirelia/agent/schedules/update").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        connection.inputStream.use { it.readBytes() }
    }

    /** The signed-in user's list shows the server's running tasks on its first tab, not the paused ones. */
    @Test
    fun theRunningTasksAreListed() {
        // A uid and token in ConfigManager are enough for the page to count as signed in.
        ConfigManager.getInstance(application).apply { uid = "u1"; accessToken = "token-1" }
        schedule("""{"taskId":"t1","title":"Water the plants","prompt":"Remind me","status":1}""")
        // Status 2 is the paused task that must not appear on the first tab.
        schedule("""{"taskId":"t2","title":"Call the bank","prompt":"Remind me","status":2}""")

        page = Robolectric.buildActivity(ScheduledTaskListActivity::class.java).setup()

        rule.waitUntil(15_000) { rule.onAllNodesWithText("Water the plants").fetchSemanticsNodes().isNotEmpty() }
        // This is checked only after the running task has appeared, so the list has loaded and the
        // missing task is really filtered out.
        assertTrue(rule.onAllNodesWithText("Call the bank").fetchSemanticsNodes().isEmpty())
    }

    /** A first page that fails shows a line that loads it again on a tap; a tab with no tasks says so. */
    @Test
    fun aFailedLoadIsShownAndRetried() {
        ConfigManager.getInstance(application).apply { uid = "u1"; accessToken = "token-1" }
        // The server is stopped before the page is built, so the page's first load has nothing to
        // reach.
        server?.apply { destroy(); waitFor() }

        page = Robolectric.buildActivity(ScheduledTaskListActivity::class.java).setup()

        val failed = "The tasks could not be loaded. Tap to try again"
        rule.waitUntil(15_000) { rule.onAllNodesWithText(failed).fetchSemanticsNodes().isNotEmpty() }
        // The restart uses the same port, so the page's retry reaches the new process at the same
        // url.
        server = AppStart.startLocalServer(AppStart.appUrlPort())
        rule.onNodeWithText(failed).performClick()
        // The restarted process holds no tasks, so a retry that succeeds shows the empty-tab text,
        // not the failure line.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("No tasks").fetchSemanticsNodes().isNotEmpty() }
    }
}
