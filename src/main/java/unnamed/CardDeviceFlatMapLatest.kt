/*
 * Turns a (card, wearer id) pair into a Boolean flow and forwards all of it to the collector. With
 * a card and a non-blank trimmed id it observes eventTracker with that id and card.authSN;
 * otherwise it emits a single false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CardDeviceFlatMapLatest(
    private val viewModel: CardDeviceViewModel,
) : suspend (FlowCollector<Boolean>, Pair<CardIdentity?, String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, value: Pair<CardIdentity?, String>) {
        val (card, wearerId) = value
        // Trimming means a blank id such as "  " takes the false branch, same as a null card.
        val normalizedWearerId: String = wearerId.trim()
        val csnFlow: Flow<Boolean> = if (card != null && normalizedWearerId.isNotEmpty()) {
            viewModel.eventTracker.observe(normalizedWearerId, card.authSN)
        } else {
            flowOf(false)
        }
        collector.emitAll(csnFlow)
    }
}
