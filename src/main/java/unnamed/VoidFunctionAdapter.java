/*
 * Calls the wrapped Function0, discards its result and always returns Unit instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidFunctionAdapter implements Function0 {
    public final Function0 delegate;

    public VoidFunctionAdapter(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
