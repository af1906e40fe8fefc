package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.runtime.mutableLongStateOf

class TodoHistoryViewModel(
    private val application: Application,
    private val repository: TodoDao,
    private val noteRepository: NoteRepository,
    private val recordingRepository: RecordingRepository
) : BaseViewModel(application) {
    private val todoFlow = noteRepository.todoFlow
    private val todos = MutableItemList<TodoItem2>()
    private val pendingTodos = MutableItemList<TodoItem2>()
    private val todoGroups = MutableItemList<AskDirective>()
    private val notes = MutableLongMap<String, Note2>()
    private var selectedIds: Set<String> = emptySet()
    private var tags: List<ChatMessage> = emptyList()
    private val lastUpdated = mutableLongStateOf(0L)
    private val completedIds = LinkedHashSet<String>()
    private val mutex = Mutex()
    private val helper = EventRepository()
    private val renderer = DialogState()

    suspend fun changeComplete(t: TodoItem2, complete: Boolean) {
        val updated = mutex.withLock {
            val finalTodo = withContext(Dispatchers.Main.immediate) {
                // Recording the id here makes syncTodoList switch to its completed-aware
                // filtering.
                completedIds.add(t.id)
                val existing = todos.firstOrNull { it.id == t.id } ?: t
                val newTime = if (complete) Date() else null
                t.isCompleted = complete
                t.completedTime = newTime
                if (existing !== t) {
                    existing.isCompleted = complete
                    existing.completedTime = newTime
                }
                existing
            }
            noteRepository.syncTodos(listOf(finalTodo), false)
            withContext(Dispatchers.Main.immediate) {
                TimberLogger.update(System.currentTimeMillis(), lastUpdated)
            }
            finalTodo
        }
        todoFlow.emit(listOf(updated))
    }

    suspend fun saveTodoList(list: List<TodoItem2>) {
        withContext(Dispatchers.Main.immediate) {
            prepareTodoList(this@TodoHistoryViewModel, list)
        }
        noteRepository.persistTodos(list)
        TimberLogger.update(System.currentTimeMillis(), lastUpdated)
    }

    suspend fun fetchList() {
        mutex.withLock {
            val prefs = AppContainer.getPreferences(application).userFlow.first()
            // With no signed-in uid, this returns without touching the current lists. The lock is
            // still released.
            val uid = prefs?.uid ?: return
            val todoEntities = repository.selectListByTopicId(uid)
            val noteIds = todoEntities.map { it.noteId }.distinct()
            val allNotes = noteRepository.fetchNotes(noteIds, false)
            val selected = recordingRepository.getAgentDao().fetchSessionsByUid(uid).mapTo(LinkedHashSet()) { it.id }
            val chatIds = todoEntities.mapNotNull { it.chatId }
            val chats = noteRepository.fetchChatMessages(chatIds)
            // All loaded state is swapped together on the main thread, then regrouped.
            withContext(Dispatchers.Main.immediate) {
                this@TodoHistoryViewModel.todos.clear()
                this@TodoHistoryViewModel.todos.addAll(todoEntities)
                this@TodoHistoryViewModel.notes.clear()
                this@TodoHistoryViewModel.notes.putAll(allNotes.associateBy { it.id })
                selectedIds = selected
                tags = chats
                syncTodoList()
            }
        }
    }

    fun refreshGroup(todo: TodoItem2) {
        val existingGroup = todoGroups.firstOrNull { group -> group.list.any { it.id == todo.id } }
        val resolvedGroup = existingGroup ?: TodoListKt.groupTasks(listOf(todo), notes, selectedIds, tags).first()
        val note = notes[todo.noteId]
        renderer.show(todo, resolvedGroup, note)
    }

    fun syncTodoList() {
        viewModelScope.launch(Dispatchers.Main) {
            val currentTodos = todos.toList()
            if (currentTodos.isEmpty()) return@launch
            val completedIdSet = completedIds.toSet()
            val filtered = TodoListKt.selectDueTasks(currentTodos, completedIdSet)
            val anchorIds = pendingTodos.map { it.id }
            val visible = ListMerger.merge(filtered, anchorIds, FactoryFunction(2))
            pendingTodos.clear()
            pendingTodos.addAll(visible)
            val noteMap = notes.toMap()
            val sessions = selectedIds
            val chats = tags
            val grouped = if (completedIdSet.isEmpty()) {
                TodoListKt.groupTasks(currentTodos, noteMap, sessions, chats)
            } else {
                val group = currentTodos.filter { it.isVisible }
                val tempGroups = TodoListKt.groupTasks(group, noteMap, sessions, chats)
                tempGroups.filter {  item -> item.allDone() && (item.completeTime?.time
                    ?: 0L) <= MonotonicClock.now() || item.list.any { it.id in completedIdSet } }
            }
            val existingOrder = todoGroups.associate { g -> g.chatId to g.list.map { it.id } }
            grouped.forEach { item ->
                val ids = existingOrder[item.chatId] ?: emptyList()
                item.list = ArrayList(ListMerger.merge(item.list, ids, MergeFunction(1)))
            }
            // Reversing gives descending comparator order. The merge with the previous chatIds
            // then runs on that order.
            val result = grouped.sortedWith(TodoGroupComparator()).reversed()
            val finalIds = todoGroups.map { it.chatId }
            val merged = ListMerger.merge(result, finalIds, DelayInvoker(2))
            todoGroups.clear()
            todoGroups.addAll(merged)
        }
    }

    suspend fun saveTodos(list: List<TodoItem2>) {
        noteRepository.syncTodos(list, false)
        TimberLogger.update(System.currentTimeMillis(), lastUpdated)
    }
}
