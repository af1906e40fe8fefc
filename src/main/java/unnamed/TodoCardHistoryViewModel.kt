package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoCardHistoryViewModel(
    private val application: Application,
    val todoRepository: TodoDao2,
    val syncService: NoteRepository2,
    val localDatabase: AgentSessionRepository
) : ApplicationViewModel(application) {
    val userSettings = syncService.updates

    val todoCards = mutableStateListOf<TodoRecord>()
    val cardsByKey = mutableStateMapOf<String, NoteRecord>()
    /**
     * excludedIds and filterList are plain vars, not Compose state: fetchList replaces them
     * wholesale and syncTodoList reads them.
     */
    var excludedIds = setOf<String>()
    var filterList = emptyList<ChatMessage>()

    val completedCards = mutableStateListOf<TodoCardModel>()
    val pendingCards = mutableStateListOf<TodoCardModel>()
    /**
     * Epoch millis of the most recent write by changeComplete, saveCards or uploadCards.
     */
    val updateTimeFlow = MutableStateFlow(0L)
    val lock = DialogState()

    suspend fun changeComplete(todo: TodoRecord, complete: Boolean) {
        val date = Date()
        todo.isCompleted = complete
        // Clearing completedTime when a card is uncompleted keeps it null exactly when isCompleted
        // is false.
        todo.completedTime = if (complete) date else null
        syncService.saveItems(listOf(todo))
        updateTimeFlow.value = System.currentTimeMillis()
    }

    suspend fun saveCards(cards: List<TodoRecord>) {
        withContext(Dispatchers.Main.immediate) {
            todoCards.removeAll { todo -> cards.any { it.id == todo.id } }
        }
        syncService.pushItems(cards)
        updateTimeFlow.value = System.currentTimeMillis()
    }

    suspend fun fetchList() {
        // With no profile or uid this returns without touching state, so the previous lists stay
        // shown.
        val uid = getPreferences(application).profileFlow.first()?.uid ?: return
        val cards = todoRepository.selectListByTopicId(uid)
        // distinct avoids loading a note twice when several cards share a noteId.
        val noteIds = cards.map { it.noteId }.distinct()
        val noteList = syncService.loadNotesByIds(noteIds, false)
        // The agent-session DAO's sessions of a user (its list by user id).
        @Suppress("UNCHECKED_CAST")
        val sessions = (localDatabase.agentDao.fetchHeader(uid) as List<AgentSessionRecord>)
            .mapTo(LinkedHashSet()) { it.id }

        // Cards without a chatId are skipped, so chatIds can be shorter than cards.
        val chatIds = cards.mapNotNull { it.chatId }
        val chatValues = syncService.loadChatMessages(chatIds)

        // All the state is replaced in one main-thread block, so syncTodoList sees a matching set
        // of cards, notes, ids and messages.
        withContext(Dispatchers.Main.immediate) {
            todoCards.clear()
            todoCards.addAll(cards)
            cardsByKey.clear()
            cardsByKey.putAll(noteList.associateBy { it.id })
            excludedIds = sessions
            filterList = chatValues
            syncTodoList()
        }
    }


    fun syncTodoList() {
        viewModelScope.launch(Dispatchers.Main) {
            val tmpTodo = todoCards.toList()
            // An empty list returns early, after emptying completedCards and pendingCards.
            if (tmpTodo.isEmpty()) {
                completedCards.clear()
                pendingCards.clear()
                return@launch
            }
            // Ascending order then reversed gives newest first, and cards with no updateTime end
            // up last.
            // Every card, finished or not, in first-seen order (the history sorts them itself).
            val list = groupTasks(tmpTodo, cardsByKey, requireVisible = false, animatingIds = excludedIds, messages = filterList)
                .sortedWith(compareBy { it.updateTime }).reversed()
            val zone = ZoneId.systemDefault()
            // with(DayOfWeek.MONDAY) stays inside the current ISO week: on a Wednesday it gives
            // the Monday two days earlier, and on a Sunday the Monday six days earlier.
            val startTime = LocalDate.now(zone).with(DayOfWeek.MONDAY).atStartOfDay()

            // Cards updated since Monday of the current week go first, the rest second
            list.partition { card ->
                val updateTime = card.updateTime
                // Comparing local dates instead of instants makes all of Monday count. A card
                // updated Monday at 00:30 goes to completedCards, and one updated Sunday at 23:59
                // goes to pendingCards.
                updateTime != null && !Instant.ofEpochMilli(updateTime.time)
                    .atZone(zone)
                    .toLocalDate()
                    .isBefore(startTime.toLocalDate())
            }.let { (completed, pending) ->
                completedCards.clear()
                completedCards.addAll(completed)

                pendingCards.clear()
                pendingCards.addAll(pending)
            }
        }
    }

    suspend fun uploadCards(cards: List<TodoRecord>) {
        syncService.saveItems(cards)
        updateTimeFlow.value = System.currentTimeMillis()
    }

}
