/*
 * Adapts a one-argument Kotlin callback to a two-argument function: the first argument goes to the
 * callback, the second is cast to Unit and dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeAdapter implements Function2 {
    public final Function1 val$action;

    public InvokeAdapter(Function1 action) {
        this.val$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object unitArg) {
        Unit unused = (Unit) unitArg;
        this.val$action.invoke(obj);
        return Unit.INSTANCE;
    }
}
