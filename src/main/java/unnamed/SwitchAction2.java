/*
 * Zero-argument action whose type code chooses its behavior: 0 returns the current value of a
 * ValueSource target, and any other code sets a MutableState target to true and returns Unit. The
 * target must match its code, or the cast fails.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction2 implements Function0 {
    public final int type;
    public final Object target;

    public SwitchAction2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((ValueSource) this.target).current();
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
