/*
 * Resets the shared chat state only when the given session title equals the current chat id,
 * leaving it untouched for any other session.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskChatState
import kotlinx.coroutines.CoroutineScope

class ChatHistoryRefresher(
    val chatState: AskChatState,
    val sessionTitle: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sessionTitle == chatState.currentChatId.value) {
            chatState.resetState()
            chatState.reset(true, true)
        }
    }
}
