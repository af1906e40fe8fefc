/*
 * Exposes one card's state from a map-valued state flow: each collect subscribes to source and
 * passes every emitted map through a TaskCardMapCollector bound to key.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TaskCardFlow(
    private val source: MutableStateFlow<Map<String, ScheduledTaskCardStore.CardState>>,
    private val key: String,
) : Flow<ScheduledTaskCardStore.CardState> {
    override suspend fun collect(collector: FlowCollector<ScheduledTaskCardStore.CardState>) {
        source.collect(TaskCardMapCollector(collector, key))
    }
}
