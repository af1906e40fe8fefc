/*
 * Keeps the main screen's current root in a Compose state, restored from a SavedStateHandle on
 * creation and written back after each change. In this class, every root change goes through
 * setRoot. It drops the chat, observe or note bookkeeping that belongs to the root being left,
 * stores the new root, then persists it. initialRoot reads the keys that refreshRootState writes,
 * so the type strings and key names in both places must stay in step.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.lorleto.prirelia.common.ui.ask.AskTaskType
//w import com.lorleto.prirelia.common.ui.ask.AskViewModel
import androidx.compose.runtime.mutableStateOf

class MainRootViewModel(
    private val savedState: SavedStateHandle
) : androidx.lifecycle.ViewModel() {
    data class PendingChatLoad(
        val instanceId: Long,
        val sessionId: String,
        val token: Int,
    )

    private val rootState = mutableStateOf(initialRoot(savedState))
    /**
     * Released and nulled by clearPendingChat, so it lives only as long as the active chat root
     * with the same id.
     */
    private var loadJob: androidx.lifecycle.ViewModelStore? = null
    private var pendingChatId: Long? = null
//w     private var askState: AskViewModel? = null
    private var observeJob: androidx.lifecycle.ViewModelStore? = null
    private var pendingChat: PendingChatLoad? = null
    private var noteJob: androidx.lifecycle.ViewModelStore? = null
    private var noteId: Long? = null
    private var noteState: NoteDetailViewModel? = null
    private var noteSessionState: NoteDetailViewModel? = null
    /**
     * When true, refreshRootState persists a note root as initialized even if the root's own flag
     * is false.
     */
    private var noteSessionReady = false
    private var noteToken: Int? = null
    /**
     * Starts at 2 because roots restored by initialRoot always use id 1, so the first openChat
     * gets id 2 and never matches a restored root.
     */
    private var nextInstanceId = 2L

    /**
     * Releases the chat, note and observe stores, each of which may already be null.
     */
    override fun onCleared() {
        clearPendingChat()
        clearNoteState()
        observeJob?.clear()
        observeJob = null
    }

    fun clearPendingChat() {
        loadJob?.clear()
        loadJob = null
        pendingChatId = null
//w         askState = null
        pendingChat = null
    }

    fun clearNoteState() {
        noteJob?.clear()
        noteJob = null
        noteId = null
        noteState = null
        noteSessionState = null
        noteSessionReady = false
        noteToken = null
    }

    fun getRoot(): ChatScreenState = rootState.value

    /**
     * Each cleanup below compares kind and instance id. Moving between two roots of the same kind
     * with the same id keeps the bookkeeping. A different id, or a different kind, discards it.
     */
    fun setRoot(newRoot: ChatScreenState) {
        val previousRoot = getRoot()
        if (previousRoot is ChatScreenState.ActiveSession &&
            (newRoot !is ChatScreenState.ActiveSession || newRoot.id != previousRoot.id)
        ) {
            clearPendingChat()
        }
        // The observe store belongs to the ErrorState root, persisted as scheduled_tasks, and is
        // released once that root is left.
        if (previousRoot == ChatScreenState.ErrorState && newRoot != ChatScreenState.ErrorState) {
            observeJob?.clear()
            observeJob = null
        }
        if (previousRoot is ChatScreenState.PendingSession &&
            (newRoot !is ChatScreenState.PendingSession || newRoot.id != previousRoot.id)
        ) {
            clearNoteState()
        }
        // The state is set first because refreshRootState reads the root back through getRoot.
        rootState.value = newRoot
        refreshRootState()
    }

    // Persists the current root into the saved state so it can be restored later.
    fun refreshRootState() {
        val root = getRoot()
        val active = root as? ChatScreenState.ActiveSession
        val pending = root as? ChatScreenState.PendingSession
//w         val askRuntime = when {
//w             active != null -> askState?.chatState
//w             pending != null -> noteState?.askViewModel
//w             else -> null
//w         }
        val rootSessionId = active?.sessionId ?: pending?.sessionId
        // True only for a note root, when this view model marked its session ready or the root
        // itself is initialized. A chat root always gives false.
        val initialized = pending != null && (noteSessionReady || pending.initialized)
        // With a runtime, its current session id wins. While it is still restoring, the root's id
        // is kept instead, and initialized stays as computed above.
//w         val snapshot = if (askRuntime == null) {
        val snapshot =
            MainRootSessionSnapshot(
                sessionId = rootSessionId,
                initialized = initialized,
            )
//w         } else {
//w             val currentSessionId: String? = askRuntime.currentSessionId.value
//w             val isRestoringSession: Boolean = askRuntime.isRestoringSession.value
//w             MainRootSessionSnapshot(
//w                 sessionId = currentSessionId ?: rootSessionId.takeIf { isRestoringSession },
//w                 initialized = initialized || currentSessionId != null || !isRestoringSession,
//w             )
//w         }

        val type =
            when (root) {
                // Each kind maps to the string initialRoot reads back. EmptyState is saved as
                // voice_keyboard but restored as IdleState.
                ChatScreenState.IdleState -> "feed"
                ChatScreenState.LoadingState -> "personalize_ai"
                ChatScreenState.ErrorState -> "scheduled_tasks"
                ChatScreenState.EmptyState -> "voice_keyboard"
                is ChatScreenState.ActiveSession -> "chat"
                is ChatScreenState.PendingSession -> "fav_note"
            }

        savedState["main_root_type"] = type
        savedState["main_root_session"] = snapshot.sessionId
        // Null for every root except a note root.
        savedState["main_root_note"] = pending?.noteId
        savedState["main_root_note_session_initialized"] =
            pending != null &&
                snapshot.initialized
        // Stored as a Boolean. On restore, ScheduledTask is chosen only when it reads back exactly
        // true.
        savedState["main_root_scheduled_chat"] =
            active?.taskType == AskTaskType.ScheduledTask.INSTANCE
    }

    fun openChat(
        sessionId: String?,
        taskType: AskTaskType,
    ) {
        // Post-increment: the first call uses 2, the next one 3.
        val instanceId = nextInstanceId++
        setRoot(
            ChatScreenState.ActiveSession(
                id = instanceId,
                sessionId = sessionId?.takeIf(String::isNotBlank),
                taskType = taskType,
            ),
        )
    }

    fun openFeed() {
        setRoot(ChatScreenState.IdleState)
    }

    companion object {
        /**
         * A missing or unknown type gives IdleState, and so does fav_note without a non-blank note
         * id. Blank session ids become null, and every restored root gets instance id 1.
         */
        private fun initialRoot(savedState: SavedStateHandle): ChatScreenState =
            when (savedState.get<String>("main_root_type")) {
                "personalize_ai" -> ChatScreenState.LoadingState
                "scheduled_tasks" -> ChatScreenState.ErrorState
                "fav_note" -> savedState.get<String>("main_root_note")?.takeIf(String::isNotBlank)
                    ?.let { noteId ->
                        ChatScreenState.PendingSession(
                            id = 1L,
                            noteId = noteId,
                            sessionId = savedState.get<String>("main_root_session")?.takeIf(String::isNotBlank),
                            initialized = savedState.get<Boolean>("main_root_note_session_initialized") == true,
                        )
                    } ?: ChatScreenState.IdleState
                "voice_keyboard" -> ChatScreenState.IdleState
                "chat" -> ChatScreenState.ActiveSession(
                    id = 1L,
                    sessionId = savedState.get<String>("main_root_session")?.takeIf(String::isNotBlank),
                    taskType = if (savedState.get<Boolean>("main_root_scheduled_chat") == true) {
                        AskTaskType.ScheduledTask.INSTANCE
                    } else {
                        AskTaskType.NormalTask.INSTANCE
                    },
                )

                else -> ChatScreenState.IdleState
            }
    }
}
