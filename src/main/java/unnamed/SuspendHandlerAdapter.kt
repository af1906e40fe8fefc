/*
 * Adapts a suspend lambda with a PointerInputScope receiver into a PointerInputEventHandler.
 * invoke runs the lambda on that scope, while equality and hashing use only the wrapped lambda.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

class SuspendHandlerAdapter(
    val function: suspend PointerInputScope.() -> Unit
) : PointerInputEventHandler, FunctionAdapter {

    override suspend fun PointerInputScope.invoke() {
        function(this)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any object that is both a handler and a FunctionAdapter with an equal delegate counts as
     * equal; anything else, null included, gives false.
     */
    override fun equals(other: Any?): Boolean =
        if (other is PointerInputEventHandler && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * Hashes the delegate alone, in step with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
