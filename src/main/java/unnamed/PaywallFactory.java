/*
 * Ignores its argument and returns a new StateInteractionBinding over the held state holder and
 * interaction events on every call, so callers never share a binding.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaywallFactory implements Function1 {
    public final StateHolder state;
    public final InteractionEvents repository;

    public PaywallFactory(final StateHolder state, final InteractionEvents repository) {
        this.state = state;
        this.repository = repository;
    }

    /**
     * Callback invocation.
     *
     */
    @Override
    public final Object invoke(final Object it) {
        return new StateInteractionBinding((StateHolder)this.state, (InteractionEvents)this.repository);
    }
}
