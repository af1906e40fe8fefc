/*
 * Collects flows[i] into the shared channel, and CombineFlowCollector tags each value with index
 * i.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class CombineFlowLambda(
    val flows: Array<Flow<Any?>>,
    val i: Int,
    val latch: AtomicInteger,
    val channel: Channel2<IndexedValue<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            flows[i].collect(CombineFlowCollector(channel, i))
        } finally {
            // Runs whether collection ends normally or fails; whichever decrement brings the latch
            // to 0 closes the channel.
            if (latch.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
