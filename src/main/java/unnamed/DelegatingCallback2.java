/*
 * Wraps a Function0 so that the wrapped result is dropped and callers always receive Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback2 implements Function0 {
    public final Function0 delegate;

    public DelegatingCallback2(Function0 thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // Runs only for its side effects, and its return value is discarded.
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
