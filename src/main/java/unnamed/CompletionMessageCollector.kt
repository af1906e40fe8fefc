package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only transcription sync messages from a shared event stream.
 */
class CompletionMessageCollector(
    private val downstream: FlowCollector<SyncEvent.TranscriptionUpdate>,
) : FlowCollector<SyncEvent> {
    override suspend fun emit(value: SyncEvent) {
        // All other event types are dropped silently.
        if (value is SyncEvent.TranscriptionUpdate) downstream.emit(value)
    }
}
