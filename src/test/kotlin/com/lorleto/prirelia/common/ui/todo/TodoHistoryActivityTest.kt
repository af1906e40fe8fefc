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
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class TodoHistoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        // get(null) and set(null, null) act on the static INSTANCE field, so the next test opens a
        // new database instead of this closed one.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun theHistoryShowsAFinishedTodoAndATapReopensIt() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val done = TodoRecord(uid = "user", content = "Pay the rent", isCompleted = true, completedTime = Date(System.currentTimeMillis() - 60_000))
        val open = TodoRecord(uid = "user", content = "Call the bank")
        runBlocking { notes.saveItems(listOf(done, open)) }

        val controller = Robolectric.buildActivity(TodoHistoryActivity::class.java).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Pay the rent").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Call the bank").assertDoesNotExist()

        // The view model is taken before the tap so its scope's job can be waited on after
        // destroy.
        val viewModel = controller.get().viewModel
        rule.onNodeWithText("Pay the rent").performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            // The wait ends only when the stored flag has flipped back to false.
            runBlocking { notes.getTodoById(done.id)!!.isCompleted.not() }
        }

        val jobs = listOf(controller.get().lifecycleScope.coroutineContext.job, viewModel.viewModelScope.coroutineContext.job)
        controller.pause().stop().destroy()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            jobs.all { it.isCompleted }
        }
    }

    /** The last todo, deleted while the history is open, leaves it when the history comes back. */
    @Test
    fun aDeletedLastTodoLeavesTheHistory() {
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user"))
        val notes = ((application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val done = TodoRecord(uid = "user", content = "Pay the rent", isCompleted = true, completedTime = Date(System.currentTimeMillis() - 60_000))
        runBlocking { notes.saveItems(listOf(done)) }

        val controller = Robolectric.buildActivity(TodoHistoryActivity::class.java).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Pay the rent").fetchSemanticsNodes().isNotEmpty() }
        runBlocking { notes.pushItems(listOf(done)) }
        controller.pause().resume()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            // Polled as isEmpty so the asynchronous reload can finish within the 5000 ms limit.
            rule.onAllNodesWithText("Pay the rent").fetchSemanticsNodes().isEmpty()
        }

        val jobs = listOf(controller.get().lifecycleScope.coroutineContext.job, controller.get().viewModel.viewModelScope.coroutineContext.job)
        // Destroy cancels the scopes; the wait below makes sure they completed before @After
        // closes the database.
        controller.pause().stop().destroy()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            jobs.all { it.isCompleted }
        }
    }
}
