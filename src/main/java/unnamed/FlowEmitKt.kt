/*
 * Emits one value, then throws AbortFlowException carrying context.
 */
package unnamed

suspend fun <T> Emitter<T>.emitValue(value: T, context: Any): Nothing {
    emit(value)
    throw AbortFlowException(context)
}
