/*
 * Runs the producer with a scope that wraps the state and the given scope's coroutine context,
 * suspending until the producer returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun ProduceStateCoroutine(
    scope: CoroutineScope,
    producer: suspend TypedContainer<Any?>.() -> Unit,
    state: MutableState<Any?>
) {
    val producerScope = StateProducerScopeImpl(state, scope.coroutineContext)
    producer.invoke(producerScope)
}
