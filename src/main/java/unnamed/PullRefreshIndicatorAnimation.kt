/*
 * Animates the pull-refresh indicator from its current offset to targetOffset, writing every
 * animation frame into the state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PullRefreshIndicatorAnimation(
    private val pullRefreshState: PullRefreshState,
    private val targetOffset: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = pullRefreshState

        // Each new mutate cancels an earlier animation holding the mutex, so only one animation
        // drives the offset.
        state.mutatorMutex.mutate {
            // The offset is read inside the mutex, so the animation starts where any cancelled one
            // stopped.
            val initialVal = state.indicatorOffset.floatValue
            animate(
                initialValue = initialVal,
                targetValue = targetOffset,
            ) { value, _ ->
                state.indicatorOffset.floatValue = value
            }
        }
    }
}
