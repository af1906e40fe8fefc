/*
 * Forwards each value downstream unchanged and, if emitting throws, stores the throwable in
 * failure before rethrowing it.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CatchFlowCollector<T>(
    val downstream: Emitter<T?>,
    val failure: Ref.ObjectRef<Throwable?>
) : Emitter<T?> {
    override suspend fun emit(value: T?) {
        try {
            return downstream.emit(value)
        } catch (e: Throwable) {
            failure.element = e
            throw e
        }
    }
}
