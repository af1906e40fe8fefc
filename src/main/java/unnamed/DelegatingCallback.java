/*
 * Wraps another no-argument function, calling it and discarding its result so that callers always
 * get Unit back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {
    public final Function0 action;

    public DelegatingCallback(final Function0 thunkCallback) {
        action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
