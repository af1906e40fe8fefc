/*
 * Calls the wrapped zero-argument function and returns Unit, discarding whatever the delegate
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate2 implements Function0 {
    public final Function0 delegate;

    public InvokeDelegate2(Function0 thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        Function0 thunkCallback = this.delegate;
        thunkCallback.invoke();
        return Unit.INSTANCE;
    }
}
