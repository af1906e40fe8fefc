/*
 * Function taking a Throwable that ignores it, invokes the captured PendingAction and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlingAction implements Function1 {
    public final PendingAction $action;

    public ErrorHandlingAction(PendingAction action) {
        this.$action = action;
    }

    @Override
    public final Object invoke(Object throwable) {
        // A non-Throwable argument throws ClassCastException before the action runs.
        Throwable t = (Throwable) throwable;
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
