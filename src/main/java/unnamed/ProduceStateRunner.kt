/*
 * Runs block against a producer scope that writes to state and uses the caller's coroutine
 * context, returning when block finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ProduceStateRunner(
    val block: suspend TypedContainer<Any?>.() -> Unit,
    val state: MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val delegatingState = StateProducerScopeImpl<Any?>(state, scope.getCoroutineContext())
        block.invoke(delegatingState)
    }
}
