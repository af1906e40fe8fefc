/*
 * Reads the function held in the state holder at call time, runs it, and returns Boolean true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunLazyAction implements Function0 {
    public final StateHolder lazyAction;

    public RunLazyAction(StateHolder stateHolder) {
        this.lazyAction = stateHolder;
    }

    @Override
    public final Object invoke() {
        ((Function0) this.lazyAction.getValue()).invoke();
        return true;
    }
}
