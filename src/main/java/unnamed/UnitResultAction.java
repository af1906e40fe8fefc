/*
 * Runs the wrapped action and discards its result, so callers always get Unit back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitResultAction implements Function0 {
    public final Function0 action;

    public UnitResultAction(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
