/*
 * Wraps a one-argument callback and a fixed string, so that invoking it with no arguments passes
 * that string to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker3 implements Function0 {
    public final Function1 callback;
    public final String value;

    public CallbackInvoker3(final Function1 callback, final String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
