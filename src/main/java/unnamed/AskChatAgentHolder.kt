package unnamed

import kotlinx.coroutines.CompletableDeferred

/** The agent run of an ask chat message sent in the background: each read is a new run. */
object AskChatAgentHolder {
    /** Completes with the server's session id once the server accepted the message. */
    val agent: CompletableDeferred<String>
        get() = CompletableDeferred()
}
