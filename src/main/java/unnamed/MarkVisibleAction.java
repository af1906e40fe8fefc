/*
 * A no-argument callback that sets the held mutable value to true on each invocation and returns
 * Unit, so repeated calls leave it true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkVisibleAction implements Function0 {
    public final MutableValue visibleState;

    public MarkVisibleAction(MutableValue mutableState) {
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
