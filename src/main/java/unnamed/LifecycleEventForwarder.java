package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventForwarder implements androidx.lifecycle.l {
    public final zbv $currentState;

    public LifecycleEventForwarder(zbv stateFlow) {
        this.$currentState = stateFlow;
    }

    /**
     * Forwards the a() value of every lifecycle event to $currentState.j.
     */
    @Override
    public final void D(LifecycleHolder owner, Lifecycle.Event aVar) {
        this.$currentState.j(null, aVar.a());
    }
}
