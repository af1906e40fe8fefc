package unnamed

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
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
import org.robolectric.annotation.GraphicsMode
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
            val main = signedInMain()
            runBlocking {
                (main.application as com.lorleto.prirelia.MainApplication).noteRepository.tagDao.syncItems(listOf(
                    TopicRecord(id = "f-recipes", uid = "user-1", name = "Recipes", type = 1),
                    TopicRecord(id = "f-theirs", uid = "user-2", name = "Theirs", type = 1),
                ))
            }
            val notes = ViewModelProvider(main)[NoteViewModel2::class.java]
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
            val main = signedInMain()
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText("Ask AI").performClick()
            started(main, AskActivity::class.java)

            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText("Inbox").performClick()
            val inbox = started(main, CalendarActivity::class.java)
            assertEquals(CalendarPage.Todo.ordinal, inbox.getIntExtra("initialPage", -1))
            assertEquals(true, inbox.getBooleanExtra("expandInbox", false))
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /**
     * Two chats asked through the sidebar's Ask AI are listed when the sidebar opens again; one
     * picked there shows its questions and answers beside the sidebar and answers a further question
     * in the same chat.
     */
    @Test
    fun chatsAskedThroughAskAiAreListedAndAPickedOneGoesOn() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val main = signedInMain()
            for (question in listOf("Plan the trip", "Book a table")) {
                rule.onRoot().performTouchInput { swipeRight() }
                rule.onNodeWithText("Ask AI").performClick()
                val ask = Robolectric.buildActivity(AskActivity::class.java, started(main, AskActivity::class.java)).setup()
                rule.onNodeWithTag("ask_input").performTextInput(question)
                rule.onNodeWithTag("ask_send").performClick()
                awaitText("You asked: $question")
                rule.waitUntil(5_000) { !ask.get().getViewModel().chatState.isBusy }
                ask.pause().stop().destroy()
            }

            rule.onRoot().performTouchInput { swipeRight() }
            awaitText("Plan the trip")
            awaitText("Book a table")
            rule.onNodeWithText("Plan the trip").performScrollTo().performClick()
            awaitText("You asked: Plan the trip")
            rule.onNodeWithTag("ask_input").performTextInput("And the hotel?")
            rule.onNodeWithTag("ask_send").performClick()
            awaitText("You asked: And the hotel?")
            val chat = (main.listViewModel.getRoot() as ChatScreenState.ActiveSession).sessionId
            assertEquals(4, post("/prirelia/agent/sessions/get", """{"session_id": "$chat"}""").split("\"role\"").size - 1)
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /**
     * A chat picked in the sidebar is drawn over the page's background: with the sidebar closed,
     * none of its rows show through the chat.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedChatCoversTheClosedSidebar() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            post("/prirelia/agent/chat/stream", """{"query": "Plan the trip"}""")
            val main = signedInMain()
            rule.onRoot().performTouchInput { swipeRight() }
            awaitText("Plan the trip")
            rule.onNodeWithText("Plan the trip").performScrollTo().performClick()
            awaitText("You asked: Plan the trip")
            rule.waitForIdle()
            // Where the closed sidebar's Ask AI row lies, the screen shows the page's background alone.
            val row = rule.onNodeWithText("Ask AI").fetchSemanticsNode().boundsInRoot
            val screen = AppStart.drawView(main.window.decorView)
            val pixels = (row.left.toInt() until row.right.toInt()).flatMap { x -> (row.top.toInt() until row.bottom.toInt()).map { screen.getPixel(x, it) } }
            assertEquals(0, pixels.count { it != main.getColor(R.color.page_background) })
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /** The signed-in user's main screen, started as the launcher starts it. */
    private fun signedInMain(): MainActivity {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The next screen of that class the main screen started. */
    private fun started(main: MainActivity, screen: Class<*>): android.content.Intent {
        var found: android.content.Intent? = null
        rule.waitUntil(10_000) {
            found = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found!!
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
