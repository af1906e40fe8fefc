/*
 * Zero-argument callback whose action depends on kind: kind 0 runs a wrapped Function0, and any
 * other kind sets a MutableState to false. Both return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkRunner implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, a Function0 for 0 and a MutableState otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public ThunkRunner(Object object, int n) {
        kind = n;
        target = object;
    }

    @Override
    public final Object invoke() {
        int n = kind;
        switch (n) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                ((MutableState) target).setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
        }
    }
}
