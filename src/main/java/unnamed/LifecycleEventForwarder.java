package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final zbv $currentState;

    public LifecycleEventForwarder(zbv stateFlow) {
        this.$currentState = stateFlow;
    }

    /**
     * Forwards the a() value of every lifecycle event to $currentState.j.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event aVar) {
        this.$currentState.j(null, aVar.a());
    }
}
