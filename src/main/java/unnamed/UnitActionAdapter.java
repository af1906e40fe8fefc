package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a no-argument action so it can be used where a one-argument callback is expected; the
 * action's own result is ignored.
 */
public final class UnitActionAdapter implements Function1 {
    public final Function0 action;

    public UnitActionAdapter(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast only enforces the argument type; the offset itself is not used.
        PositionOffset offset = (PositionOffset)obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
