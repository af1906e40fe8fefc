/*
 * No-argument callback that calls the wrapped Function1 with the Integer 12 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TwelveInvoker implements Function0 {
    public final Function1 callback;

    public TwelveInvoker(Function1 callback) {
        this.callback = callback;
    }

    public final Object invoke() {
        Integer twelve = Integer.valueOf(12);
        this.callback.invoke(twelve);
        return Unit.INSTANCE;
    }
}
