/*
 * Zero-argument callback whose action depends on kind: 0 runs the wrapped Function0, and any other
 * kind sets the wrapped MutableState to false. Both paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction5 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Every non-zero kind lands here, so target must be a MutableState.
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
