package unnamed

import com.lorleto.prirelia.common.ui.ask.AskTaskType

/**
 * The signed-in main screen's root page (written from its callers, MainRootViewModel and the
 * screens that read it; `HomeViewState` is its other name): the feed (IdleState), the personalize-AI
 * page (LoadingState), the scheduled tasks (ErrorState), the voice keyboard page (EmptyState), a chat
 * (ActiveSession) or the ask session of a note (PendingSession). `id` tells instances apart.
 */
sealed class ChatScreenState {
    data object IdleState : ChatScreenState()

    data object LoadingState : ChatScreenState()

    data object ErrorState : ChatScreenState()

    data object EmptyState : ChatScreenState()

    data class ActiveSession(
        val id: Long,
        val sessionId: String?,
        val taskType: AskTaskType,
    ) : ChatScreenState() {
        val chatId: String? get() = sessionId
    }

    data class PendingSession(
        val id: Long,
        val noteId: String,
        val sessionId: String?,
        val initialized: Boolean,
    ) : ChatScreenState() {
        val chatId: String? get() = sessionId
    }
}

typealias HomeViewState = ChatScreenState
