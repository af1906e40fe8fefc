/*
 * A no-argument function object that returns the bound binder's current value.
 */
package unnamed

internal class ReceiverNoArgFunctionRef(
    private val receiver: CardBinder,
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.currentValue()
    }
}
