package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [SyncEvent.TranscriptionUpdate] messages out of the shared sync-event flow.
 */
class TranscriptionMessageFlow(
    private val upstream: Flow<SyncEvent>,
) : Flow<SyncEvent.TranscriptionUpdate> {
    /**
     * Each collect starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<SyncEvent.TranscriptionUpdate>) {
        upstream.collect(CompletionMessageCollector(collector))
    }
}
