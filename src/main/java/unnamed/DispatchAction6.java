/*
 * Zero-argument callback whose kind picks the action: kind 0 invokes the wrapped Function0, any
 * other kind sets the wrapped MutableState to true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction6 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, a Function0 for 0 and a MutableState otherwise, or invoke throws
     * ClassCastException.
     */
    public DispatchAction6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
