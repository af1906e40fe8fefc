package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorleto.prirelia.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CalendarSearchBaseActivity
import unnamed.CalendarRepository
import unnamed.CalendarSearchContent
import unnamed.CalendarViewModel
import unnamed.ConfigManager
import unnamed.DebugLog
import androidx.compose.runtime.mutableLongStateOf
import unnamed.SearchFilter
import unnamed.calendarEventKey
import unnamed.getLocalizedString
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshotFlow

@AndroidEntryPoint
class CalendarSearchActivity : CalendarSearchBaseActivity() {

    @Inject
    lateinit var repository: CalendarRepository

    private val calendarViewModel: CalendarViewModel by viewModels()
    private val searchViewModel: TodoViewModel by viewModels()
    /**
     * A StateFlow emits only when its value changes, so each refresh request adds one. It is also
     * passed to the content, which can observe the same ticks.
     */
    private val refreshTrigger = MutableStateFlow(0L)
    /**
     * Compose-observable counter that is incremented only in onResume and handed to the content.
     */
    private val refreshCounter = mutableLongStateOf(0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The uid is captured once, and the account watcher below compares against it.
        val uid = ConfigManager.getInstance(this).uid()
        // A missing extra, or one that matches no entry name, falls back to SearchFilter.ALL.
        val initialSearchFilter = SearchFilter.entries
            .firstOrNull { it.name == intent.getStringExtra("calendar_search_filter") }
            ?: SearchFilter.ALL

        // Reload local todos whenever a refresh is requested or the todo list changes.
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. Because the StateFlow
            // replays its current value, every restart triggers one reload.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a refresh still running on IO when a newer signal arrives,
                // so only the latest reload finishes.
                merge(
                    refreshTrigger.map { Unit },
                    snapshotFlow { searchViewModel.todos.toList() }.map { Unit }
                ).collectLatest {
                    try {
                        withContext(Dispatchers.IO) {
                            searchViewModel.refresh()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that collectLatest and the lifecycle can
                        // stop the work. Other failures are only logged, and the next signal tries
                        // again.
                        throw e
                    } catch (e: Exception) {
                        DebugLog.logMessage("Calendar search local todos refresh failed", "OnPrireLia")
                    }
                }
            }
        }

        // Close the screen once the signed-in account no longer matches.
        lifecycleScope.launch {
            // distinctUntilChanged limits the check to real uid changes. The check reads uid()
            // again instead of using the emitted value.
            ConfigManager.getInstance(this@CalendarSearchActivity).userFlow
                .map { it?.uid }
                .distinctUntilChanged()
                .collectLatest {
                    if (ConfigManager.getInstance(this@CalendarSearchActivity).uid() != uid) {
                        finish()
                    }
                }
        }

        setContent {
            CalendarSearchContent(
                searchViewModel = searchViewModel,
                onSearchTodos = repository::searchTodos,
                onTodoUpdated = searchViewModel::updateTodo,
                onLoadLinkedNotes = { event, linkedNotes, requestId ->
                    lifecycleScope.launch {
                        try {
                            // The event key and the requestId are handed back to linkedNotes
                            // together with the loaded notes. A failure only logs and sets
                            // nothing.
                            val notes = calendarViewModel.loadLinkedNotes(event)
                            linkedNotes.setNotes(calendarEventKey(event), requestId, notes)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            DebugLog.logMessage("Calendar search linked notes unavailable", "OnPrireLia")
                        }
                    }
                },
                onCompleteTodo = { todo, completed ->
                    lifecycleScope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                // Completion runs on IO. Notifying and bumping the trigger happen
                                // afterwards on the main thread.
                                searchViewModel.completeTodo(todo, completed)
                            }
                            searchViewModel.notifyTodosChanged()
                            refreshTrigger.value = refreshTrigger.value + 1
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // The trigger is bumped even on failure, so the list still reloads
                            // from stored data before the toast is shown.
                            refreshTrigger.value = refreshTrigger.value + 1
                            Toast.makeText(
                                this@CalendarSearchActivity,
                                this@CalendarSearchActivity.getLocalizedString(R.string.calendar_search_complete_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                onNavigateBack = { finish() },
                initialSearchFilter = initialSearchFilter,
                refreshTrigger = refreshTrigger,
                refreshCounter = refreshCounter,
                uid = uid
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Both counters advance on every resume, including the first one after onCreate.
        refreshTrigger.value = refreshTrigger.value + 1
        refreshCounter.longValue = refreshCounter.longValue + 1
    }
}
