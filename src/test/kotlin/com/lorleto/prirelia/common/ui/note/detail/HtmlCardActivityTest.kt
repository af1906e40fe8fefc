/*
 * Robolectric tests for HtmlCardActivity. Each test stores a note with one chat whose card is
 * HTML, using the app's chat repository. It starts the activity with note and chat ids in the
 * intent, then reads what the shadow of the first WebView in the window recorded as loaded. The
 * before hook resets FreshViewModelFactory and sets the config uid to "user", the same uid the
 * chat is stored under. The after hook closes the database singleton and clears it through
 * reflection.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ChatMessage
import unnamed.ConfigManager
import unnamed.NoteType

@RunWith(RobolectricTestRunner::class)
class HtmlCardActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun signIn() {
        FreshViewModelFactory.reset()
        ConfigManager.getInstance(context).uid = "user"
    }

    @After
    fun closeTheSharedDatabase() {
        // INSTANCE is read and written through reflection; the open database is closed and the
        // field set to null, so a later test does not reuse this test's instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /** A note with one chat whose card is this HTML; the chat's id. */
    private fun chatWithCard(html: String): Pair<String, String> = runBlocking {
        // The repository comes from the application's generated component rather than being built
        // here.
        val notes = ((context as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
        // The `!!` makes the test fail at this point if createNote returns null.
        val note = notes.createNote("Weekly review", NoteType.NOTE, emptyList(), emptyList(), null, "text", null, true, false)!!
        val chat = ChatMessage(uid = "user", sender = "ai", content = "Your plan", card = html, cardType = "html")
        notes.attachChats(note, listOf(chat), false)
        // The note id comes first and the chat id second, matching the destructuring in the tests.
        note.id to chat.id
    }

    private fun shownWebView(intent: Intent): WebView {
        // setup() runs the activity up to resumed; idling the main looper then runs any posted
        // work before the WebView is searched for.
        val activity = Robolectric.buildActivity(HtmlCardActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // A depth-first search that returns the view itself if it is a WebView, otherwise the
        // first match among its children in order, and null for any other leaf.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return find(activity.window.decorView)!!
    }

    @Test
    fun aChatsHtmlCardIsShown() {
        val (noteId, chatId) = chatWithCard("<h1>Plan</h1>")
        val intent = Intent(context, HtmlCardActivity::class.java).putExtra("noteId", noteId).putExtra("chatId", chatId)

        // lastLoadDataWithBaseURL.data is the HTML string that was passed to loadDataWithBaseURL,
        // so equality means the card was loaded as data.
        assertEquals("<h1>Plan</h1>", shadowOf(shownWebView(intent)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun aChatOfAnotherNoteShowsTheLinkInstead() {
        // The note id is replaced by "another-note", which does not match the chat's note, so the
        // test expects the url extra to be loaded through loadUrl instead.
        val (_, chatId) = chatWithCard("<h1>Plan</h1>")
        val intent = Intent(context, HtmlCardActivity::class.java)
            .putExtra("noteId", "another-note").putExtra("chatId", chatId).putExtra("url", "https://cards.example/card")

        assertEquals("https://cards.example/card", shadowOf(shownWebView(intent)).lastLoadedUrl)
    }
}
