/*
 * Callback interface for events, resets, messages and entries, with a shared no-op implementation
 * for callers that need a listener but want to ignore all four.
 */
package unnamed;

public interface Listener {
    Listener NO_OP_LISTENER = new Listener() {
        @Override
        public final void onEvent(ListenerEvent event) {
        }

        @Override
        public final void onReset() {
        }

        @Override
        public final void onMessage(ListenerMessage message) {
        }

        @Override
        public final void onEntry(ListenerEntry entry) {
        }
    };

    void onEvent(ListenerEvent event);

    void onReset();

    void onMessage(ListenerMessage message);

    void onEntry(ListenerEntry entry);
}
