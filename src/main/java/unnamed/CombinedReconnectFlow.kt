/*
 * Wraps flows that each emit a name paired with a ReconnectState and hands them to
 * FlowCombiner.combineInternal. That call receives one empty slot per flow from ResultArrayFactory
 * and passes filled slots to ReconnectStatesCollector, which emits them as a map.
 */
package unnamed

internal class CombinedReconnectFlow(
    private val flows: Array<CollectableFlow<Pair<String, ReconnectState>>>,
) : CollectableFlow<Map<String, ReconnectState>> {
    override suspend fun collect(collector: Emitter<Map<String, ReconnectState>>) {
        FlowCombiner.combineInternal(
            collector,
            flows,
            ResultArrayFactory(flows),
            ReconnectStatesCollector()
        )
    }

    private class ResultArrayFactory(
        val flows: Array<CollectableFlow<Pair<String, ReconnectState>>>
    ) : Function0<Array<Pair<String, ReconnectState>?>> {
        override fun invoke(): Array<Pair<String, ReconnectState>?> {
            return arrayOfNulls(flows.size)
        }
    }

    private class ReconnectStatesCollector() {
        suspend operator fun invoke(
            collector: Emitter<Map<String, ReconnectState>>,
            values: Array<Pair<String, ReconnectState>>
        ) {
            // A single pair becomes a one-entry map; when a name repeats, toMap keeps the last
            // pair for it.
            val result: Map<String, ReconnectState> = when (values.size) {
                0 -> emptyMap()
                1 -> mapOf(values[0])
                else -> values.toMap()
            }
            collector.emit(result)
        }
    }
}
