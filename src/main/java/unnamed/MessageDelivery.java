/*
 * When run, hands a stored message to the sink behind a handle, so delivery can be passed as a
 * Runnable to any executor or thread.
 */
package unnamed;

public final class MessageDelivery implements Runnable {
    public final MessageSink.Handle callback;
    public final String message;

    public MessageDelivery(MessageSink.Handle callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessageSink sink = this.callback.sink;
        int mode = DeliveryConfig.mode;
        sink.deliver(this.message);
    }
}
