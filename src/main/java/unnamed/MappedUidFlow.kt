/*
 * Wraps a flow of UserInfo and emits each value's uid with surrounding whitespace trimmed. It
 * emits null when the info or its uid is null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedUidFlow(private val source: Flow<UserInfo?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { info ->
            collector.emit(info?.uid?.trim())
        }
    }
}
