package unnamed

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteDrawerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The main screen's sidebar (its content lambda on the sidebar's view models), opened by a swipe
     * to the right, lists the user's chats from the server and their folders; a tap on a folder
     * shows its notes, one on a chat opens it.
     */
    @Test
    fun drawerListsChatsAndFoldersAndATapSelectsThem() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val chat = post("/prirelia/agent/chat/stream", """{"query": "Plan the trip"}""")
                .substringAfter("\"session_id\": \"").substringBefore("\"")
            ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
            session.accessToken = "token-1"
            session.uid = "user-1"
            session.setProfile(UserProfile(uid = "user-1"))
            val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            runBlocking {
                (main.application as com.lorleto.prirelia.MainApplication).noteRepository.tagDao.syncItems(listOf(
                    TopicRecord(id = "f-recipes", uid = "user-1", name = "Recipes", type = 1),
                    TopicRecord(id = "f-theirs", uid = "user-2", name = "Theirs", type = 1),
                ))
            }
            val sidebar = ViewModelProvider(main)[SidebarViewModel::class.java]
            val notes = ViewModelProvider(main)[NoteViewModel2::class.java]
            sidebar.refreshChats(force = true)
            rule.onRoot().performTouchInput { swipeRight() }

            awaitText("Plan the trip")
            awaitText("Recipes")
            assertEquals(0, rule.onAllNodesWithText("Theirs").fetchSemanticsNodes().size)

            rule.onNodeWithText("Recipes").performScrollTo().performClick()
            rule.waitUntil(10_000) { (notes.listSource.value as? ListItem.ByTopic)?.topic?.id == "f-recipes" }
            assertEquals(ChatScreenState.IdleState, main.listViewModel.getRoot())

            // The tap closed the sidebar: open it again.
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText("Plan the trip").performScrollTo().performClick()
            rule.waitUntil(10_000) { (main.listViewModel.getRoot() as? ChatScreenState.ActiveSession)?.sessionId == chat }
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /**
     * The sidebar's Ask row opens the ask screen and its Inbox row the todo inbox (the calendar
     * screen on its todo page, the inbox expanded), each once the sidebar has closed.
     */
    @Test
    fun askAndInboxRowsOpenTheirScreens() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
            session.accessToken = "token-1"
            session.uid = "user-1"
            session.setProfile(UserProfile(uid = "user-1"))
            val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            fun started(screen: Class<*>): android.content.Intent {
                var found: android.content.Intent? = null
                rule.waitUntil(10_000) {
                    found = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                    found != null
                }
                return found!!
            }

            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText("Ask AI").performClick()
            started(AskActivity::class.java)

            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText("Inbox").performClick()
            val inbox = started(CalendarActivity::class.java)
            assertEquals(CalendarPage.Todo.ordinal, inbox.getIntExtra("initialPage", -1))
            assertEquals(true, inbox.getBooleanExtra("expandInbox", false))
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    private fun post(path: String, body: String): String {
        val connection = URL("http://127.0.0.1:${AppStart.appUrlPort()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
