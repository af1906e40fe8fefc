package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

/**
 * An entry of the ask page's chat: a question or an answer (kind), with its messages in order; an
 * answer that did not complete says how it ended (state).
 */
class ChatGroup(
    kind: ChatItemKind,
    val id: String = IdGenerator2.newId(),
) {
    val kind = mutableStateOf(kind)
    val state = mutableStateOf<ChatState?>(null)
    val messages = mutableStateListOf<SessionState>()

    /** The message being written: the last one, added when the group has none. */
    fun latestMessage(): SessionState = messages.lastOrNull() ?: SessionState().also { messages.add(it) }
}
