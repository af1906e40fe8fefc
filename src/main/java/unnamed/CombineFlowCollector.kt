package unnamed

import kotlinx.coroutines.yield

class CombineFlowCollector<T>(
    val channel: Channel2<IndexedValue<T>>,
    val i: Int
) : FlowCollector3<T> {
    /**
     * Each value is tagged with this flow's index i before it is sent.
     */
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(i, value))
        // Give the other collectors a chance to emit
        yield()
    }
}
