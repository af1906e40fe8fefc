/*
 * For each emitted map, looks up key with surrounding whitespace trimmed and forwards that card
 * state downstream, or a new default CardState when the entry is absent or null.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import kotlinx.coroutines.flow.FlowCollector

class TaskCardMapCollector(
    private val downstream: FlowCollector<ScheduledTaskCardStore.CardState>,
    private val key: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val cardsByTaskKey = value as Map<*, *>
        downstream.emit(
            cardsByTaskKey[key.trim()] as ScheduledTaskCardStore.CardState?
                ?: ScheduledTaskCardStore.CardState()
        )
    }
}
