/*
 * Zero-argument action that passes -1, boxed to an Integer, to the stored one-argument callback,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectNoneAction implements Function0 {
    public final Function1 callback;

    public SelectNoneAction(Function1 singleParamCallback) {
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        callback.invoke(-1);
        return Unit.INSTANCE;
    }
}
