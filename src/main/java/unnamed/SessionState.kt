package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import java.util.Date

/**
 * One message of a chat group of the ask page: its text (which grows while the answer streams),
 * its reasoning, its tool displays, the action card it offers, and whether it is still loading.
 */
class SessionState(
    text: String = "",
    var messageId: String? = null,
    var fallbackMessageId: String? = null,
    var runId: String? = null,
    var createdAt: Date? = null,
) {
    val text = mutableStateOf(text)
    val reasoning = mutableStateOf("")
    val toolDisplays = mutableStateListOf<AssistantToolDisplay>()
    var pendingAction: ChatMessage? = null
    val loadingState = mutableStateOf(false)
    var archived: Boolean = false

    /** The run the message belongs to, as the traces print it. */
    val label: String?
        get() = runId
}
