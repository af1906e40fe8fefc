package com.lorleto.prirelia.common.ui.todo

import android.app.Application
import androidx.compose.ui.test.isToggleable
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.ChatMessage
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class TodoActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun theScreenShowsANotesTodoCardAndACheckCompletesItsTodo() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        // noteId "trip" and chatId "c1" match the note and the chat message saved below; the title
        // "Lisbon" is expected on the card.
        val todo = TodoRecord(uid = "user", noteId = "trip", chatId = "c1", title = "Lisbon", content = "Book the flights", updateTime = Date())
        runBlocking {
            notes.saveNote(NoteRecord(id = "trip", uid = "user", title = "Trip").apply { chatList = mutableListOf(ChatMessage(id = "c1")) })
            notes.saveItems(listOf(todo))
        }

        val controller = Robolectric.buildActivity(TodoActivity::class.java).setup()
        // Hilt's activity component injected the reminder scheduler the reminder prompt uses.
        assertSame((application as GeneratedComponentManager<*>).generatedComponent().let { (it as AppComponent).configProvider.get() }, controller.get().todoReminder)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Book the flights").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Lisbon").assertExists()
        // The inbox tab lists the open todo too.
        rule.onNodeWithText("Inbox").performClick()
        rule.onNodeWithText("Book the flights").assertExists()
        // Switching back to Lists leaves one check box on screen; onNode(isToggleable()) below
        // fails if more than one node matches.
        rule.onNodeWithText("Lists").performClick()

        val viewModel = controller.get().viewModel
        val shown = viewModel.todos.single()
        // Its check box completes it (a tap on its text opens the editor).
        rule.onNode(isToggleable()).performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { notes.getTodoById(todo.id)!!.isCompleted }
        }
        // The stored completion is announced on todoUpdates; the screen reloads its list from the store.
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            // !== demands a different object from shown, so a completed flag set in place on the
            // old object does not satisfy the wait.
            viewModel.todos.singleOrNull()?.let { it !== shown && it.isCompleted } == true
        }

        rule.onNodeWithText("Todo card history").performClick()
        // Robolectric records the started intent without launching the history screen, so only its
        // target class is checked.
        assertEquals(TodoCardHistoryActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)

        // The jobs are captured before destroy, and the test waits for them so no query is still
        // running when @After closes the database.
        val jobs = listOf(controller.get().lifecycleScope.coroutineContext.job, viewModel.viewModelScope.coroutineContext.job)
        controller.pause().stop().destroy()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            jobs.all { it.isCompleted }
        }
    }
}
