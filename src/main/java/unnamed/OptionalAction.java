/*
 * Runs the wrapped action when one was given and always returns Unit, so a null action does
 * nothing and the action's own result is discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalAction implements Function0 {
    public final Function0 action;

    public OptionalAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
