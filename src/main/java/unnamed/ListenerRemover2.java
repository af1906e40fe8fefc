package unnamed;

public final class ListenerRemover2 implements DisposableResult {
    public final RingScope flowClient;
    public final RingScope listener;

    public ListenerRemover2(RingScope flowClient, RingScope listener) {
        this.flowClient = flowClient;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        this.flowClient.listeners.remove(this.listener);
    }
}
