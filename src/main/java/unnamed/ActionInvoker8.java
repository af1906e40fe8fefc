/*
 * Adapts a no-argument action to a one-argument callback: invoke casts its argument to
 * CallbackInput but otherwise ignores it, runs the stored action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker8 implements Function1 {
    public final Function0 action;

    public ActionInvoker8(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        CallbackInput input = (CallbackInput) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
