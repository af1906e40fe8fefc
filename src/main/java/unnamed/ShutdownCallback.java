/*
 * An event listener that casts its argument to a Receiver and calls shutdown on it.
 */
package unnamed;

public final class ShutdownCallback implements EventHub.Listener {
    @Override
    public final void invoke(Object value) {
        ((ReceiverHost.Receiver) value).shutdown();
    }
}
