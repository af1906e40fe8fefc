package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state, so one shared instance serves every collection.
 */
internal object IgnoringCollector : FlowCollector<Note2?> {
    // Values are dropped; collecting only keeps the flow active.
    override suspend fun emit(value: Note2?) {
    }
}
