/*
 * Defers a call to a one-argument callback. Each run passes the stored day, boxed as an Integer,
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoke implements Function0 {
    public final Function1 block;
    public final int day;

    public DeferredInvoke(int i, Function1 singleParamCallback) {
        this.block = singleParamCallback;
        this.day = i;
    }

    @Override
    public final Object invoke() {
        this.block.invoke(Integer.valueOf(this.day));
        return Unit.INSTANCE;
    }
}
