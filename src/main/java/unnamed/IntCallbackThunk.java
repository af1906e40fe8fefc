/*
 * Binds an int to a one-argument function: invoke passes arg, boxed to Integer, to fn, drops fn's
 * result and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackThunk implements Function0 {

    public final Function1 fn;
    public final int arg;

    public IntCallbackThunk(final int arg, final Function1 fn) {
        this.fn = fn;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        fn.invoke(arg);
        return Unit.INSTANCE;
    }
}
