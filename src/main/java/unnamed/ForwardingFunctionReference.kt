/*
 * Exposes a ScreenEventHandler as a plain function, forwarding every event to handle.
 */
package unnamed

class ForwardingFunctionReference(private val receiver: ScreenEventHandler) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) {
        receiver.handle(event)
    }
}
