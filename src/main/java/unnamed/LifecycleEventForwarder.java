/*
 * A lifecycle observer that passes a value taken from each reported event to the captured
 * MutableStateFlow, which its creator shares. The owner argument is ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final MutableStateFlow $currentState;

    public LifecycleEventForwarder(MutableStateFlow stateFlow) {
        this.$currentState = stateFlow;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event aVar) {
        this.$currentState.j(null, aVar.a());
    }
}
