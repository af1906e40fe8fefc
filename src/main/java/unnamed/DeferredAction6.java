/*
 * Zero-argument callback whose behavior is fixed by kind at construction. Kind 0 tests a packed
 * size value and returns a Boolean, kind 1 runs a wrapped action, and any other kind sets a
 * boolean state to false; the last two return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction6 implements Function0 {

    public final int kind;
    public final Object target;

    public DeferredAction6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = kind;
        Object value = target;
        switch (type) {
            case 0:
                // true unless both packed float halves hold the NaN "unspecified" marker
                return (((PackedSizeProvider) value).packedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L;
            case 1:
                Function0 action = (Function0) value;
                action.invoke();
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, negatives included, ends here.
            default:
                MutableState state = (MutableState) value;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
