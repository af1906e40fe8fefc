/*
 * Effect setup that adds the listener to the scope's listener list and returns a
 * ListenerRegistration that holds both the scope and the listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RegisterFlowAction implements Function1 {
    public final RingScope scope;

    public final RingScope.Listener listener;

    public RegisterFlowAction(RingScope runnable0, RingScope.Listener listener) {
        this.scope = runnable0;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        CompositionScope effectScope = (CompositionScope) obj;
        RingScope runnable0 = this.scope;
        // The listener is added on every invoke, before the registration object exists.
        runnable0.listeners.add(this.listener);
        return new ListenerRegistration(runnable0, this.listener);
    }
}
