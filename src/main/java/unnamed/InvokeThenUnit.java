/*
 * Wraps a Function0 so that invoking it runs the delegate, discards whatever the delegate returns
 * and yields Unit instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnit implements Function0 {
    public final Function0 delegate;

    public InvokeThenUnit(Function0 thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
