/*
 * Robolectric tests of the chat search screen for a stored askAI note, run against a local server
 * process that answers its chat requests. Each test stores the note, opens the screen with its id
 * and a chat id, and reads the rendered messages by their test tag. Waits call idleMainLooper so
 * that main-thread work posted by background replies gets to run. The screen's controller is kept
 * so teardown can destroy it before the server and the database singleton are stopped.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatMessage
import unnamed.ChatRole
import unnamed.ConfigManager
import unnamed.getAppUrl
import unnamed.NoteRecord

/**
 * The chat search of an "askAI" note, opened with the extras its opener (a todo card of the note:
 * ActivityLauncher, TodoDetailActions.openTodoTarget, out of the build) puts on its intent.
 */
@RunWith(RobolectricTestRunner::class)
class SearchChatActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var server: Process? = null
    /**
     * Held so teardown can pause, stop and destroy whatever screen a test left open, even when an
     * assertion failed first.
     */
    private var page: ActivityController<SearchChatActivity>? = null

    @Before
    fun startServer() {
        FreshViewModelFactory.reset()
        // Started before any screen opens, because the screen asks its question at once.
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        server?.apply { destroy(); waitFor() }
        // Closes the database held in AppDatabase's private static INSTANCE field and clears the
        // field so no later test gets the closed instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    private fun storedNote(): NoteRecord {
        // updateTime is set to 1 000 ms so the save test can see it move later.
        val note = NoteRecord(uid = "user", content = "What did I plan for the trip?").apply { type = "askAI"; updateTime = Date(1_000) }
        runBlocking { AppDatabase.getInstance(context).noteDao().updateItem(note) }
        return note
    }

    /**
     * Returns the unstarted controller: most tests call setup, while the missing-note test calls
     * only create.
     */
    private fun open(noteId: String): ActivityController<SearchChatActivity> =
        Robolectric.buildActivity(
            SearchChatActivity::class.java,
            Intent(context, SearchChatActivity::class.java).putExtra("id", noteId).putExtra("chatId", "chat-1"),
        )

    /**
     * Each message node's text, with its parts joined, read from the unmerged tree.
     */
    private fun messages(): List<String> = rule.onAllNodesWithTag("search_chat_message", useUnmergedTree = true)
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString("") }

    /** The note's question is asked at once and answered by the server's stream; a typed one follows. */
    @Test
    fun theNotesQuestionIsAnsweredAndATypedOneFollows() {
        val note = storedNote()
        page = open(note.id).setup()
        // The local server's answer is expected to echo the question after "You asked: "; the
        // first message is the question itself, shown after "› ".
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); "You asked: What did I plan for the trip?" in messages() }
        assertEquals("› What did I plan for the trip?", messages().first())

        // The follow-up is typed only once the first exchange is no longer busy.
        rule.waitUntil(5_000) { !page!!.get().askChatState.chatState.isBusy }
        rule.onNodeWithTag("search_chat_input").performTextInput("And the hotel?")
        rule.onNodeWithTag("search_chat_send").performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); "You asked: And the hotel?" in messages() }
        // Four messages: two questions and their two answers.
        assertEquals(4, messages().size)
    }

    /** Save stores the note and only then closes the screen. */
    @Test
    fun saveStoresTheNoteThenCloses() {
        val note = storedNote()
        page = open(note.id).setup()
        rule.onNodeWithTag("search_chat_save").performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); page!!.get().isFinishing }
        val stored = runBlocking { AppDatabase.getInstance(context).noteDao().selectByIdSuspend(note.id) }!!
        // An updateTime past 1 000 ms shows the note was stored before the screen finished.
        assertTrue(stored.updateTime!!.time > 1_000)
    }

    /** An id with no stored note closes the screen before anything is asked. */
    @Test
    fun aNoteThatIsNotStoredClosesTheScreen() {
        // create alone is enough: the screen is already finishing before it is started.
        val controller = open("missing").create()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }

    /**
     * The screen's note picker (its view model's exportHelper) finds the user's notes by "#tag" or
     * by words, newest first and in one page; a "#" that is no tag finds nothing. Its loadNotes waits
     * for the notes sheet's answer on sheetVisible, then ends its loading.
     */
    @Test
    fun theNotePickerSearchesByTagOrByWords() {
        // The picker finds the notes of this uid.
        ConfigManager.getInstance(context).uid = "user"
        val database = AppDatabase.getInstance(context)
        fun stored(text: String, tags: List<String>, time: Long) = NoteRecord(uid = "user", content = text, tags = tags).apply { updateTime = Date(time) }
        runBlocking {
            // Tags trip and Trip at 2 000 and 3 000 ms, plus an untagged note at 4 000 ms: #trip
            // finds both tagged ones whatever their case, newest first, so Book the train comes
            // before Pack the tent.
            for (note in listOf(stored("Pack the tent", listOf("trip"), 2_000), stored("Book the train", listOf("Trip"), 3_000), stored("Call the bank", emptyList(), 4_000))) {
                database.noteDao().updateItem(note)
            }
        }
        page = open(storedNote().id).setup()
        val picker = page!!.get().viewModel.exportHelper
        // Sets the query, runs a fresh fetch with true, and returns the content of the notes the
        // picker then holds.
        fun found(query: String): List<String> = runBlocking {
            picker.searchQuery.value = query
            picker.fetchNotes(true)
            picker.notes.map { it.content }
        }

        assertEquals(listOf("Book the train", "Pack the tent"), found("#trip"))
        // Both tagged notes came back in one page, so nothing more is offered.
        assertFalse(picker.hasMore.value)
        assertEquals(emptyList<String>(), found("#"))
        assertEquals(listOf("Call the bank"), found("bank"))

        runBlocking {
            // loadNotes runs alongside; the loop yields until it has set loadingState, so it is
            // then waiting on the sheet; emitting true on sheetVisible lets it finish and return
            // true.
            val load = async { picker.loadNotes(searchTagEnabled = false, restoreNoteIds = emptyList()) }
            while (!picker.loadingState.value) yield()
            picker.sheetVisible.emit(true)
            assertTrue(load.await())
        }
        assertFalse(picker.loadingState.value)
    }

    /** On each return to the screen, the scheduled tasks whose cards the chat's answers hold are loaded. */
    @Test
    fun onReturnTheScheduledTasksOfTheAnswersAreLoaded() {
        ConfigManager.getInstance(context).apply { uid = "u1"; accessToken = "token-1" }
        // Registers task t1 with the local server by a POST before the screen opens; reading the
        // reply completes the request.
        val connection = URL("${getAppUrl(context)}prirelia/agent/schedules/update").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"taskId":"t1","title":"Water the plants","prompt":"Remind me","status":1}""".toByteArray()) }
        connection.inputStream.use { it.readBytes() }
        page = open(storedNote().id).setup()
        val activity = page!!.get()
        // Two messages and not busy: the note's question has been answered.
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); messages().size == 2 && !activity.askChatState.chatState.isBusy }
        // An assistant answer holding a schedule action card with schedule-id t1, added by hand;
        // until a reload the card store has no task for it.
        activity.askChatState.chatState.messages += ChatMessage(
            sender = ChatRole.ASSISTANT.value,
            content = "Set up\n:::{actioncard} schedule\n:v: 1\n:schedule-id: t1\n:title: Water the plants\n\n{}\n:::\n",
        )
        assertEquals(null, activity.cardStore.cardState("t1").task)

        // Pausing then resuming counts as a return to the screen and triggers the load of t1.
        page!!.pause().resume()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); activity.cardStore.cardState("t1").task?.title == "Water the plants" }
    }
}
