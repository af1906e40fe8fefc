/*
 * Wraps a Function0, runs it and discards its result, so the caller always gets Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate3 implements Function0 {
    public final Function0 delegate;

    public InvokeDelegate3(Function0 function0) {
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
