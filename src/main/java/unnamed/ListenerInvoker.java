/*
 * Passes the holder's input to each receiver it is invoked with, reading the input at call time
 * rather than at construction.
 */
package unnamed;

public final class ListenerInvoker implements ListenerRegistry.Listener {
    public final Source holder;

    public ListenerInvoker(Source source) {
        this.holder = source;
    }

    @Override // unnamed.ListenerRegistry.Listener
    public final void invoke(Object obj) {
        ((ReceiverHost.Receiver) obj).handle(this.holder.input);
    }
}
