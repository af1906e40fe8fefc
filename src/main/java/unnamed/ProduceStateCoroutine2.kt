package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [producer] in a scope that writes through to [state].
 *
 * @param T state value type
 */
private suspend fun <T> CoroutineScope.produceStateCoroutine2(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableState<T>
) {
    // Passing coroutineContext ties the producer's scope to this coroutine's context.
    val delegatingState = StateProducerScopeImpl<T>(state, coroutineContext)
    // Run the caller's producer with the delegating state.
    producer(delegatingState)
}
