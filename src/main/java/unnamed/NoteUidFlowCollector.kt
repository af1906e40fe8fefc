package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [UserInfo?] emitted by the upstream flow to its uid, or null when there is no user.
 */
internal class NoteUidFlowCollector(private val upstream: Flow<UserInfo?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect subscribes to upstream anew, so nothing is shared between separate
        // collectors.
        upstream.collect(NoteUidMapper(collector))
    }

    private class NoteUidMapper(private val downstream: FlowCollector<String?>) : FlowCollector<UserInfo?> {
        override suspend fun emit(value: UserInfo?) {
            // A null user emits null instead of being skipped, so downstream still sees that there
            // is no user.
            downstream.emit(value?.uid)
        }
    }
}
