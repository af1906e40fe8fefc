/*
 * Wraps a CardBinder so that its operationLock2 can be passed as a one-string function.
 */
package unnamed

/**
 * Bound reference to [CardBinder.operationLock2].
 */
class DeviceFunctionReference(private val receiver: CardBinder) : (String) -> Any? {
    override operator fun invoke(ticket: String): Any? {
        return receiver.operationLock2(ticket)
    }
}
