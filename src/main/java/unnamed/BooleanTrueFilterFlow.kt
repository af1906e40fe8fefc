/*
 * A cold flow that collects upstream through BooleanTrueFilterCollector on each collect, so its
 * collectors see only true values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanTrueFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            BooleanTrueFilterCollector(downstream = collector)
        )
    }
}
