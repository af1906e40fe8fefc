/*
 * Adapts a no-argument callback into one whose result is always Unit, discarding whatever the
 * wrapped action returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and returns Unit.
 */
public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Exceptions thrown by the action pass straight through.
        action.invoke();
        return Unit.INSTANCE;
    }
}
