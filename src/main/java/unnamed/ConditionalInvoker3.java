/*
 * Wraps an action so that invoking it runs the action only when condition.s() returns true; either
 * way it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker3 implements Function0 {
    public final k4m condition;
    public final Function0 action;

    public ConditionalInvoker3(k4m condition, Function0 action) {
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (condition.s()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
