/*
 * Settles an agent run's deferred from its stream: each envelope is parsed to an event, the first
 * non-blank session id completes the run, and an error event fails it with the attempt number.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.data.protocols.parseAskAgentStreamEvent
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/** Completes an agent run with the session id the stream's first session event names. */
class StreamMessageHandler(
    private val agent: CompletableDeferred<String>,
    private val attempt: Int,
) : (AgentSseEnvelope) -> Unit {
    override fun invoke(envelope: AgentSseEnvelope) {
        // Envelopes that parse to no event are skipped.
        val event = parseAskAgentStreamEvent(envelope) ?: return
        when (event.eventType) {
            // Once settled, the deferred ignores any later session or error event.
            StreamEventType.Session -> event.sessionId?.takeIf { it.isNotBlank() }?.let { agent.complete(it) }
            StreamEventType.Error -> agent.completeExceptionally(IOException("Agent run $attempt failed: ${event.errorMessage}"))
            else -> Unit
        }
    }
}
