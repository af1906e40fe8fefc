/*
 * Handles one server-sent stream event: it logs the raw type and data, parses the event, and
 * passes the parsed fields to their callbacks before handing on the whole event. Events that fail
 * to parse are logged and otherwise ignored. The shared completed flag turns true on a terminal
 * event and is never cleared here.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent
import com.lorleto.prirelia.common.data.protocols.RetrievalResult
import com.lorleto.prirelia.common.data.protocols.StreamEventParser
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import kotlin.jvm.internal.Ref

class EventStreamHandler(
    val onSessionIds: (String?, String?) -> Unit,
    val onContentSource: (AskContentSourceContent) -> Unit,
    val onTitle: (String) -> Unit,
    val onSources: (List<RetrievalResult.RetrievalData>) -> Unit,
    val onEvent: (AskAgentStreamEvent) -> Unit,
    val completed: Ref.BooleanRef,
) : (StreamEventEnvelope) -> Unit {
    override fun invoke(envelope: StreamEventEnvelope) {
        AppWarningLog.log("createEventSource onEvent -> type=", envelope.type, ", data=", envelope.data, "OnPrireLia")
        val parsedEvent = StreamEventParser.parseAskAgentStreamEvent(envelope)

        when {
            parsedEvent == null -> {}
            else -> {
                // Forwards both ids when either one is present, so one argument may be null.
                if (parsedEvent.sessionId != null || parsedEvent.messageId != null) {
                    onSessionIds(parsedEvent.sessionId, parsedEvent.messageId)
                }

                parsedEvent.contentSource?.let(onContentSource)
                parsedEvent.title?.let(onTitle)

                if (parsedEvent.sources.isNotEmpty()) {
                    onSources(parsedEvent.sources)
                }

                onEvent(parsedEvent)

                when (parsedEvent.eventType) {
                    // This is set only after onEvent has run for the terminal event.
                    StreamEventType.Done, StreamEventType.Aborted, StreamEventType.Error -> completed.element = true
                    else -> {}
                }
            }
        }
    }
}
