/*
 * Builds a collector step that emits each transformed value downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun <T, R> mapLatestHandler(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit = { value ->
    emit(transform(value))
}
