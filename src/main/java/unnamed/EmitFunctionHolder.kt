/*
 * Holds Emitter.emit, unchecked, as a function of receiver, value and continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

object EmitFunctionHolder {
    @Suppress("UNCHECKED_CAST")
    val EMIT_FUNCTION = Emitter<Any?>::emit as Function3<Emitter<Any?>, Any?, Continuation<Unit>, Any?>
}
