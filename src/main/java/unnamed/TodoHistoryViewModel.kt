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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf

class TodoHistoryViewModel(
    private val application: Application,
    private val repository: TodoDao2,
    private val noteRepository: NoteRepository2,
    private val recordingRepository: AgentSessionRepository
) : BaseViewModel(application) {
    val todoFlow = noteRepository.todoUpdates
    val todos = mutableStateListOf<TodoRecord>()
    val pendingTodos = mutableStateListOf<TodoRecord>()
    val todoGroups = mutableStateListOf<TodoCardModel>()
    val notes = mutableStateMapOf<String, NoteRecord>()
    private var selectedIds: Set<String> = emptySet()
    private var tags: List<ChatMessage> = emptyList()
    private val lastUpdated = mutableLongStateOf(0L)
    /**
     * Grows by one id per changeComplete call and keeps insertion order; once it is non-empty,
     * syncTodoList switches to the filtered grouping path.
     */
    val completedIds = LinkedHashSet<String>()
    /**
     * Serializes changeComplete and fetchList so a reload cannot interleave with a completion
     * being saved.
     */
    private val mutex = Mutex()
//w    private val helper = EventRepository()
    private val renderer = DialogState()

    suspend fun changeComplete(t: TodoRecord, complete: Boolean) {
        val updated = mutex.withLock {
            val finalTodo = withContext(Dispatchers.Main.immediate) {
                completedIds.add(t.id)
                val existing = todos.firstOrNull { it.id == t.id } ?: t
                // Marking complete stamps the current time; unmarking clears it to null.
                val newTime = if (complete) Date() else null
                t.isCompleted = complete
                t.completedTime = newTime
                if (existing !== t) {
                    existing.isCompleted = complete
                    existing.completedTime = newTime
                }
                existing
            }
            noteRepository.saveItems(listOf(finalTodo))
            withContext(Dispatchers.Main.immediate) {
                TimeStateUpdater.update(System.currentTimeMillis(), lastUpdated)
            }
            finalTodo
        }
        todoFlow.emit(listOf(updated))
    }

    suspend fun saveTodoList(list: List<TodoRecord>) {
        withContext(Dispatchers.Main.immediate) {
            // The deleted todos leave the shown list first (prepareTodoList stands nowhere).
            todos.removeAll { todo -> list.any { it.id == todo.id } }
        }
        noteRepository.pushItems(list)
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdated)
    }

    suspend fun fetchList() {
        mutex.withLock {
            val prefs = getPreferences(application).profileFlow.first()
            // Without a profile or uid the load ends here and leaves all existing state untouched.
            val uid = prefs?.uid ?: return
            val todoEntities = repository.selectListByTopicId(uid)
            val noteIds = todoEntities.map { it.noteId }.distinct()
            val allNotes = noteRepository.loadNotesByIds(noteIds, false)
            @Suppress("UNCHECKED_CAST")
            val selected = (recordingRepository.agentDao.fetchHeader(uid) as List<AgentSessionRecord>).mapTo(LinkedHashSet()) { it.id }
            val chatIds = todoEntities.mapNotNull { it.chatId }
            val chats = noteRepository.loadChatMessages(chatIds)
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

    fun refreshGroup(todo: TodoRecord) {
        val existingGroup = todoGroups.firstOrNull { group -> group.list.any { it.id == todo.id } }
        val resolvedGroup = existingGroup ?: groupTasks(listOf(todo), notes, requireVisible = false, animatingIds = selectedIds, messages = tags).first()
        val note = notes[todo.noteId]
        renderer.show(todo, resolvedGroup, note)
    }

    fun syncTodoList() {
        // Launches and returns at once, so callers such as fetchList do not wait for the groups to
        // be rebuilt.
        viewModelScope.launch(Dispatchers.Main) {
            val currentTodos = todos.toList()
            if (currentTodos.isEmpty()) {
                pendingTodos.clear()
                todoGroups.clear()
                return@launch
            }
            val completedIdSet = completedIds.toSet()
            val filtered = selectDueTasks(currentTodos, completedIdSet)
            // The previous pending order serves as the anchor, so rows already shown keep their
            // positions.
            val anchorIds = pendingTodos.map { it.id }
            val visible = ListMerger.merge(filtered, anchorIds) { it.id }
            pendingTodos.clear()
            pendingTodos.addAll(visible)
            val noteMap = notes.toMap()
            val sessions = selectedIds
            val chats = tags
            val grouped = if (completedIdSet.isEmpty()) {
                groupTasks(currentTodos, noteMap, active = false, animatingIds = sessions, messages = chats)
            } else {
                val group = currentTodos.filter { it.isVisible }
                val tempGroups = groupTasks(group, noteMap, active = false, animatingIds = sessions, messages = chats)
                // && binds tighter than ||: a group stays if it is all done with a completion time
                // not in the future, where a null time counts as 0, or if it holds any toggled id.
                tempGroups.filter {  item -> item.allDone() && (item.completeTime?.time
                    ?: 0L) <= System.currentTimeMillis() || item.list.any { it.id in completedIdSet } }
            }
            val existingOrder = todoGroups.associate { g -> g.chatId to g.list.map { it.id } }
            grouped.forEach { item ->
                val ids = existingOrder[item.chatId] ?: emptyList()
                item.list = ArrayList(ListMerger.merge(item.list, ids) { it.id })
            }
            // Reversing gives the comparator's descending order; the merge below then restores the
            // positions of groups already shown.
            val result = grouped.sortedWith(ReadingSortComparator<TodoCardModel>()).reversed()
            val finalIds = todoGroups.map { it.chatId }
            val merged = ListMerger.merge(result, finalIds) { it.chatId }
            todoGroups.clear()
            todoGroups.addAll(merged)
        }
    }

    /**
     * Writes only to the repository and leaves the in-memory lists and the mutex untouched.
     */
    suspend fun saveTodos(list: List<TodoRecord>) {
        noteRepository.saveItems(list)
        TimeStateUpdater.update(System.currentTimeMillis(), lastUpdated)
    }
}
