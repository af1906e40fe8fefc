package com.lorleto.prirelia.common.ui.todo

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Date
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatMessage
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class TodoCardHistoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        // Reading and nulling the static INSTANCE field closes this test's database and makes the
        // next test build a new one.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun theHistoryShowsANotesTodoCardAndATapCompletesItsTodo() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val todo = TodoRecord(uid = "user", noteId = "trip", chatId = "c1", title = "Lisbon", content = "Book the flights", updateTime = Date())
        runBlocking {
            notes.saveNote(NoteRecord(id = "trip", uid = "user", title = "Trip").apply { chatList = mutableListOf(ChatMessage(id = "c1")) })
            notes.saveItems(listOf(todo))
        }

        val controller = Robolectric.buildActivity(TodoCardHistoryActivity::class.java).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Book the flights").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("This week").assertExists()
        rule.onNodeWithText("Lisbon").assertExists()

        val viewModel = controller.get().viewModel
        // single() requires exactly one card; shown is kept so the reload check can tell a new
        // object from this one.
        val shown = viewModel.todoCards.single()
        rule.onNodeWithText("Book the flights").performClick()
        rule.waitUntil(5_000) { runBlocking { notes.getTodoById(todo.id)!!.isCompleted } }
        // The change reloads the list from the store; the screen closes once that reload is in.
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            // The card must be a different instance and completed, which holds only once the list
            // has been rebuilt from the store.
            viewModel.todoCards.singleOrNull()?.let { it !== shown && it.isCompleted } == true
        }
        // A query still running on the IO threads when the database closes fails in a later test:
        // the screen's and its view model's coroutines end (cancelled, their queries done) first.
        val jobs = listOf(controller.get().lifecycleScope.coroutineContext.job, viewModel.viewModelScope.coroutineContext.job)
        controller.pause().stop().destroy()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            jobs.all { it.isCompleted }
        }
    }

    /** A card's last todo, deleted while the history is open, leaves it when the history comes back. */
    @Test
    fun aDeletedLastTodoLeavesTheCardHistory() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val todo = TodoRecord(uid = "user", noteId = "trip", chatId = "c1", title = "Lisbon", content = "Book the flights", updateTime = Date())
        runBlocking {
            notes.saveNote(NoteRecord(id = "trip", uid = "user", title = "Trip").apply { chatList = mutableListOf(ChatMessage(id = "c1")) })
            notes.saveItems(listOf(todo))
        }

        val controller = Robolectric.buildActivity(TodoCardHistoryActivity::class.java).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Book the flights").fetchSemanticsNodes().isNotEmpty() }
        runBlocking { notes.pushItems(listOf(todo)) }
        // Pausing and resuming runs onPause and onResume, which is the point at which the history
        // is expected to reload.
        controller.pause().resume()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            // isEmpty is polled, instead of a single assertDoesNotExist, because the reload
            // finishes asynchronously.
            rule.onAllNodesWithText("Book the flights").fetchSemanticsNodes().isEmpty()
        }

        // As in the first test, both jobs are captured before destroy so the wait below can check
        // they completed.
        val jobs = listOf(controller.get().lifecycleScope.coroutineContext.job, controller.get().viewModel.viewModelScope.coroutineContext.job)
        controller.pause().stop().destroy()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            jobs.all { it.isCompleted }
        }
    }
}
