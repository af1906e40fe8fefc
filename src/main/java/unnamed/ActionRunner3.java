/*
 * Adapts a Function0 so callers always get Unit back: invoke runs the wrapped action and discards
 * its result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner3 implements Function0 {
    public final Function0 action;

    public ActionRunner3(Function0 action) {
        this.action = action;
    }

    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
