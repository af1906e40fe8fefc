/*
 * Runs the wrapped function for its side effect and always returns Unit, discarding whatever the
 * delegate returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvokeAdapter implements Function0 {
    public final Function0 delegate;

    public UnitInvokeAdapter(Function0 thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
