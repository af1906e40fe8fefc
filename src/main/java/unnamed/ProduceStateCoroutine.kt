package unnamed

import androidx.compose.runtime.MutableState

suspend fun ProduceStateCoroutine(
    scope: CoroutineScope3,
    producer: suspend TypedContainer<Any?>.() -> Unit,
    state: MutableState<Any?>
) {
    val producerScope = DelegatingState(state, scope.coroutineContext)
    producer.invoke(producerScope)
}
