package com.lorleto.prirelia.common.ui.todo

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import unnamed.AgentSessionRepository
import unnamed.ApplicationViewModel
import unnamed.ChatMessage
import unnamed.CompletionUpdater
import unnamed.DailyPlanLoader
import unnamed.DateComparator
import unnamed.DebugLog
import unnamed.DialogState
import unnamed.DrawerStateHolder
import unnamed.ListOrderState
import unnamed.ListState
import unnamed.LoadingTask
import unnamed.NoteEditorState2
import unnamed.NoteRecord
import unnamed.NoteRepository2
import unnamed.ReadingSortComparator
import unnamed.TimeStateUpdater
import unnamed.TodoCardModel
import unnamed.TodoDao2
import unnamed.TodoRecord
import unnamed.TokenStore
import unnamed.getPreferences
import unnamed.copyPropertiesToMatching
import unnamed.cardKey
import unnamed.groupTasks
import unnamed.prepareTaskList
import unnamed.selectDueTasks
import java.time.Instant
import java.time.ZoneId
import unnamed.AgentSessionRecord
import unnamed.DateUtils

/**
 * The Application is kept to read preferences, whose profile uid scopes every repository query
 * here.
 */
class TodoViewModel(
    private val application: Application,
    val repository: TodoDao2,
    val syncManager: NoteRepository2,
    val dataStore: AgentSessionRepository,
) : ApplicationViewModel(application) {

    val todoUpdates = syncManager.todoUpdates

    /**
     * Source list for every derived list below. fetchList replaces it wholesale, and
     * applyTodosLocally replaces entries by id.
     */
    val todos: SnapshotStateList<TodoRecord> = SnapshotStateList()
    val linksByTodoUid: SnapshotStateMap<String, NoteRecord> = SnapshotStateMap()
    /**
     * Ids of the user's agent sessions, passed to groupTasks as animatingIds.
     */
    var listOrderIds: Set<String> = emptySet()
    var listOrders: List<ChatMessage> = emptyList()
    val listStates = mutableMapOf<String, ListState>()
    val listOrderState: ListOrderState = ListOrderState().apply { ids = emptyList() }
    /**
     * Holds the order applied to pendingTodos.
     */
    val calendarState: ListState = ListState()

    val pendingTodos: SnapshotStateList<TodoRecord> = SnapshotStateList()
    val todoListItems: SnapshotStateList<TodoCardModel> = SnapshotStateList()
    val archivedTodos: SnapshotStateList<TodoRecord> = SnapshotStateList()
    val completedLists: SnapshotStateList<TodoCardModel> = SnapshotStateList()

    val pendingCompletionId: MutableState<String?> = mutableStateOf(null)
    /**
     * Set to the current time after each save so observers can react to the change.
     */
    val lastUpdateTime: MutableState<Long> = mutableStateOf(0L)

    val completionUpdater: CompletionUpdater = CompletionUpdater(
        reloadItem = { id ->
            repository.selectTodoById(id)
        },
        commitItem = { todo ->
            syncManager.saveItems(listOf(todo))
        },
        applyLocalMutation = { base, updated ->
            withContext(Dispatchers.Main.immediate) {
                // The mutable snapshot applies the copy and the timestamp together when the block
                // ends, so readers see one change. The emit below runs only after leaving the main
                // context.
                Snapshot.withMutableSnapshot {
                    val resolved =
                        todos.toList() + listOfNotNull(base, linkUpdater.firstValue.value as TodoRecord?)
                    updated.copyPropertiesToMatching(resolved)
                    lastUpdateTime.value = System.currentTimeMillis()
                }
            }
            todoUpdates.emit(listOf(updated))
        },
    )

    val syncingState: DailyPlanLoader = DailyPlanLoader()
    val syncTracker: NoteEditorState2 = NoteEditorState2()
    val linkUpdater: DialogState = DialogState()
    val todoEvents: DrawerStateHolder<TodoRecord> = DrawerStateHolder()

    val fetchingState: TokenStore = TokenStore()
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    suspend fun refreshTodoTimestamp(item: TodoRecord) {
        withContext(Dispatchers.Main.immediate) {
            applyTodosLocally(listOf(item))
        }
        syncManager.saveItems(listOf(item))
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdateTime)
    }

    suspend fun applyTodoCompletion(item: TodoRecord, completed: Boolean) {
        completionUpdater.update(item, completed)
    }

    suspend fun rescheduleTodo(item: TodoRecord, targetDate: Date?) {
        item.date = targetDate
        syncManager.saveItems(listOf(item))
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdateTime)
    }

    suspend fun moveTodoToList(
        listId: String,
        chatId: String,
        updatedTodos: List<TodoRecord>,
    ) {
        val updatedIds = updatedTodos.map { it.id }.toSet()
        val changedTodos = todos.filter { it.chatId == chatId && !updatedIds.contains(it.id) } + updatedTodos
        applyTodos(changedTodos)

        // Stops after saving when listId is not a loaded note.
        val note = linksByTodoUid[listId] ?: return
        // The note's chats are read again on IO before searching them for chatId.
        withContext(Dispatchers.IO) {
            resetNoteChats(note)
        }
        // Returns without attaching when the chat is no longer in the note's chat list.
        val chat = note.chatList?.firstOrNull { it.id == chatId } ?: return
        syncManager.attachChats(note, listOf(chat), disableReminder = true)
    }

    /**
     * The local patch and rebuild happen before the save, so the UI shows the change even while
     * saving is still running.
     */
    suspend fun applyTodos(items: List<TodoRecord>) {
        withContext(Dispatchers.Main.immediate) {
            applyTodosLocally(items)
        }
        syncManager.saveItems(items)
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdateTime)
    }

    suspend fun fetchList() {
        // With no profile or uid, nothing is loaded and the current state stays.
        val uid = getPreferences(application).profileFlow.first()?.uid ?: return
        val allTodos = repository.selectListByTopicId(uid)
        val noteIds = allTodos.map { it.noteId }.distinct()
        val notes = syncManager.loadNotesByIds(noteIds, false)
        val linkedUids = notes.associateBy { it.id }
        // The agent-session DAO's sessions of a user (its list by user id).
        @Suppress("UNCHECKED_CAST")
        val orderSessions = dataStore.agentDao.fetchHeader(uid) as List<AgentSessionRecord>
        val orderSessionIds = orderSessions.map { it.id }.toSet()
        val chatSessionIds = allTodos.mapNotNull { it.chatId }
        val chatSessions = syncManager.loadChatMessages(chatSessionIds)

        val missingNoteMapping = allTodos.filter { record ->
            record.noteId.isNotEmpty() && !record.chatId.isNullOrEmpty()
        }
        val missingChatLink = missingNoteMapping.filter { record ->
            val chatList = linkedUids[record.noteId]?.chatList ?: emptyList()
            chatList.none { it.id == record.chatId }
        }
        DebugLog.logMessage(
            "TodoSyncTrace todo-center " +
                "todos=${allTodos.size}, notes=${notes.size}, agentSessions=${orderSessionIds.size}, " +
                "linked=${missingNoteMapping.size}, missingChatLinks=${missingChatLink.size}, " +
                "sample=${missingChatLink.take(5).joinToString { "${it.id}->${it.noteId}" }}",
            "OnPrireLia",
        )

        // All source collections are replaced in one main-thread block, then rebuilt, so snapshot
        // lists are only mutated on the main thread.
        withContext(Dispatchers.Main.immediate) {
            todos.clear()
            todos.addAll(allTodos)
            linksByTodoUid.clear()
            linksByTodoUid.putAll(linkedUids)
            listOrderIds = orderSessionIds
            listOrders = chatSessions
            rebuildLists()
        }
    }

    suspend fun syncTimeUpdate(
        startMs: Long,
        endMs: Long,
        days: List<LocalDate>,
        todoCenterTodosByDate: SnapshotStateMap<Long, SnapshotStateList<TodoRecord>>,
    ) {
        val list = queryTimeRange(startMs, endMs)
        DebugLog.logMessage("NoteCalendarView ~ list.size: ${list.size}", "OnPrireLia")
        val grouped = mutableMapOf<Long, SnapshotStateList<TodoRecord>>()
        list.forEach { todo ->
            val todoDate = todo.date ?: return@forEach
            val zone = ZoneId.systemDefault()
            val key = DateUtils.toEpochMillis(Instant.ofEpochMilli(todoDate.time).atZone(zone).toLocalDate(), zone)
            val dayList = grouped.getOrPut(key) { SnapshotStateList() }
            dayList.add(todo)
        }
        days.forEach { day -> todoCenterTodosByDate.remove(DateUtils.toEpochMillis(day, ZoneId.systemDefault())) }
        grouped.forEach { (day, todos) ->
            if (todos.size > 1) {
                todos.sortWith(DateComparator<TodoRecord>())
            }
            todoCenterTodosByDate[day] = todos
        }
    }

    suspend fun moveUncompletedTodosToYesterday() {
        val completedListTodos = todoListItems.filter { it.allDone() }.flatMap { it.list }
        val completedPendingTodos = pendingTodos.filter { it.isCompleted }
        val updatedList = completedListTodos + completedPendingTodos
        updatedList.forEach { todo ->
            val yesterday = Date((todo.completedTime?.time ?: 0) - 24 * 60 * 60 * 1000)
            todo.completedTime = yesterday
        }
        syncManager.saveItems(updatedList)
    }

    /**
     * Reschedules the todo to the date returned by the daily plan loader, or clears its date.
     */
    suspend fun fetchCompletionFromServer(item: TodoRecord) {
        // Does nothing while either loading flag is set.
        if (syncingState.isLoading.value || fetchingState.state.value) return
        // finally resets isLoading even when awaiting fails or is cancelled.
        val daily = try {
            syncingState.awaitDailyPlan(item.date?.time)
        } finally {
            syncingState.isLoading.value = false
        }
        when (daily) {
            is TodoDateState.SetDate -> rescheduleTodo(item, Date(daily.date))
            is TodoDateState.Cleared -> rescheduleTodo(item, null)
            else -> {}
        }
    }

    /**
     * Query todos within the given time range.
     */
    suspend fun queryTimeRange(startMs: Long, endMs: Long): List<TodoRecord> {
        val uid = getPreferences(application).profileFlow.first()?.uid ?: return emptyList()
        return repository.updateTodoSyncState(uid, startMs, endMs)
    }

    /**
     * Mutates snapshot lists; the callers shown here run it on the main dispatcher.
     */
    fun rebuildLists() {
        // Copies are taken so grouping works on a fixed input.
        val sourceTodoList = todos.toList()
        val sourceLinksByTodoUid = linksByTodoUid.toMap()

        val rawCardModels = groupTasks(
            all = sourceTodoList,
            noteRecords = sourceLinksByTodoUid,
            animatingIds = listOrderIds,
            messages = listOrders,
        )
        val activeKeys = rawCardModels.mapTo(mutableSetOf()) { it.cardKey() }
        // Forgets order states of cards that are gone, so listStates does not grow.
        listStates.keys.retainAll(activeKeys)
        rawCardModels.forEach { cardModel ->
            val key = cardModel.cardKey()
            val state = listStates.getOrPut(key) { ListState() }
            cardModel.list = ArrayList(state.orderTodos(cardModel.list))
        }
        // With active = false, groupTasks yields the completed cards, shown in reversed
        // ReadingSortComparator order.
        val completedItems = groupTasks(
            all = sourceTodoList,
            noteRecords = sourceLinksByTodoUid,
            active = false,
            animatingIds = listOrderIds,
            messages = listOrders,
        )
        val todoCardModels = completedItems
            .sortedWith(ReadingSortComparator<TodoCardModel>())
            .reversed()

        val completedListTasks = rawCardModels.asSequence()
            .flatMap { it.list }
            .filter { it.isCompleted }
            .map { it.id }
            .toSet()

        val pendingTasks = prepareTaskList(sourceTodoList, completedListTasks)
        val archivedTasks = selectDueTasks(sourceTodoList, emptySet())

        // Keep the stored card order and append cards that have no stored position yet.
        val cardsByKey = rawCardModels.associateBy { it.cardKey() }
        // Example: stored [B, A, X] and current cards A, B, C give storedOrder [B, A],
        // unorderedKeys [C], merged [B, A, C]; X is dropped.
        val storedOrder = listOrderState.ids.filter { it in cardsByKey }
        val storedOrderSet = storedOrder.toSet()
        val unorderedKeys = rawCardModels.asSequence()
            .map { it.cardKey() }
            .filter { it !in storedOrderSet }
            .toList()
        val mergedOrder = storedOrder + unorderedKeys
        listOrderState.ids = mergedOrder

        todoListItems.clear()
        todoListItems.addAll(mergedOrder.mapNotNull { cardsByKey[it] })

        pendingTodos.clear()
        pendingTodos.addAll(calendarState.orderTodos(pendingTasks))
        archivedTodos.clear()
        archivedTodos.addAll(archivedTasks)
        completedLists.clear()
        completedLists.addAll(todoCardModels)
    }

    /**
     * Skips the task while either flag is set. It does not set fetchingState itself, but clears it
     * in finally even when the task throws.
     */
    suspend fun runLoadingTask(task: LoadingTask) {
        if (syncingState.isLoading.value || fetchingState.state.value) return
        try {
            task.run()
        } finally {
            fetchingState.state.value = false
        }
    }

    /**
     * The held states' ids are emptied before the map is cleared, so any other holder of those
     * ListState objects also loses its order.
     */
    fun resetTodoSyncState(notifyUi: Boolean) {
        listOrderState.ids = emptyList()
        calendarState.ids = emptyList()
        listStates.values.forEach { it.ids = emptyList() }
        listStates.clear()
        if (notifyUi) rebuildLists()
    }

    /**
     * Shows the link dialog for the todo. The card containing it is looked up in the list
     * cards, then in the completed lists, and otherwise built for the todo alone.
     */
    fun startLinkUpdate(item: TodoRecord) {
        val sourceCard = todoListItems.firstOrNull { card ->
            card.list.isNotEmpty() && card.list.any { it.id == item.id }
        } ?: completedLists.firstOrNull { card ->
            card.list.isNotEmpty() && card.list.any { it.id == item.id }
        } ?: groupTasks(
            all = listOf(item),
            noteRecords = linksByTodoUid,
            requireVisible = false,
            animatingIds = listOrderIds,
            messages = listOrders,
        ).firstOrNull()
        val noteId = linksByTodoUid[item.noteId]
        linkUpdater.show(item, sourceCard, noteId)
    }

    fun syncTodoList() {
        // Returns at once; the rebuild runs later on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            rebuildLists()
        }
    }

    suspend fun saveTodos(items: List<TodoRecord>) {
        syncManager.saveItems(items)
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdateTime)
    }

    // The calendar search's calls (CalendarSearchActivity).
    /** Reads the user's todos again. */
    suspend fun refresh() = fetchList()

    /** Stores a todo changed on the search screen. */
    suspend fun updateTodo(item: TodoRecord) = saveTodos(listOf(item))

    /** Completes or reopens a todo found by the search. */
    suspend fun completeTodo(item: TodoRecord, completed: Boolean) = applyTodoCompletion(item, completed)

    /** Tells the todo screens the todos changed, so they reload. */
    suspend fun notifyTodosChanged() { todoUpdates.emit(emptyList()) }

    /** Stores a new todo made in the editor (CalendarEditorActivity's call). */
    suspend fun saveTodo(item: TodoRecord) = saveTodos(listOf(item))

    /** Deletes the todos the editor removes, with their reminders (CalendarEditorActivity's call). */
    suspend fun pushTodos(items: List<TodoRecord>) = syncManager.pushItems(items)

    /** Puts the changed todos in place of the shown ones (new ones join) and rebuilds the lists. */
    private fun applyTodosLocally(items: List<TodoRecord>) {
        items.forEach { item ->
            val index = todos.indexOfFirst { it.id == item.id }
            if (index >= 0) todos[index] = item else todos.add(item)
        }
        rebuildLists()
    }

    /** Reads the note's chats again from the store. */
    private suspend fun resetNoteChats(note: NoteRecord) {
        // Replaces the note's chat list; it becomes null when getNote returns null.
        note.chatList = syncManager.getNote(note.id, true)?.chatList
    }
}
