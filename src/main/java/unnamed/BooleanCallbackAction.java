/*
 * Adapts a one-argument callback into a no-argument one by binding a boolean at construction; each
 * invoke passes that same boxed value to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final Function1 action;
    public final boolean value;

    public BooleanCallbackAction(Function1 singleParamCallback, boolean z) {
        this.action = singleParamCallback;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        Function1 obj = this.action;
        Object obj2 = Boolean.valueOf(this.value);
        obj.invoke(obj2);
        return Unit.INSTANCE;
    }
}
