/*
 * Sets the PlayerListener's pivot Y to the negated offset. For example, offset 12.5 gives
 * setPivotY(-12.5). A null argument fails at getClass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegativeOffsetAction implements Function1 {
    public final float offset;

    public NegativeOffsetAction(float offset) {
        this.offset = offset;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        PlayerListener playerListener = (PlayerListener) p0;
        playerListener.getClass();
        playerListener.setPivotY(-this.offset);
        return Unit.INSTANCE;
    }
}
