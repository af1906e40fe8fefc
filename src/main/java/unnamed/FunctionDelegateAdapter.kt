/*
 * Adapts a lambda to Consumer2, taking equality and hash code from the wrapped lambda so two
 * adapters around the same lambda compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateAdapter(private val callback: (d1h) -> Unit) : Consumer2, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = callback

    override fun equals(other: Any?): Boolean {
        return other is Consumer2 && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
