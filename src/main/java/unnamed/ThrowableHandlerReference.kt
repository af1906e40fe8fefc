/*
 * Adapts a ThrowableHandler to a function by forwarding each throwable to onCancelled.
 */
package unnamed

internal class ThrowableHandlerReference(private val receiver: ThrowableHandler) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.onCancelled(throwable)
    }
}
