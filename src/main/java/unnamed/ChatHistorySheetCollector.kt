/*
 * For each session title received, switches to the main dispatcher, running immediately if already
 * on it, and applies ChatHistoryRefresher there.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskChatState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatHistorySheetCollector(val chatState: AskChatState) : suspend (String) -> Unit {
    override suspend fun invoke(sessionTitle: String) {
        withContext(Dispatchers.Main.immediate, ChatHistoryRefresher(chatState, sessionTitle))
    }
}
