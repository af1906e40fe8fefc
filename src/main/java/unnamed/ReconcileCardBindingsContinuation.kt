/*
 * Releases each card binding in list order, passing the binding's third element to the release
 * method of its second.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReconcileCardBindingsContinuation(
    private val cardBindings: List<RankedItem<BookDevice, StateMachineRecorder, Card>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cardBindings.forEach { cardBinding ->
            cardBinding.second.release(cardBinding.third)
        }
    }
}
