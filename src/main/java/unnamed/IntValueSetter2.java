/*
 * Single-argument function that unboxes its Integer argument and stores it in the captured
 * IntHolder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntValueSetter2
implements Function1 {
    public final IntHolder setting;

    public IntValueSetter2(IntHolder intHolder) {
        this.setting = intHolder;
    }

    @Override
    public final Object invoke(Object object) {
        // A null or non-Integer argument fails here, before the holder is touched.
        int n = (Integer)object;
        this.setting.setIntValue(n);
        return Unit.INSTANCE;
    }
}
