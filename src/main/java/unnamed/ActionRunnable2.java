/*
 * Runs one of two actions chosen by kind when invoked, and always returns Unit: kind 0 closes the
 * target as a ClosableHandle2, and any other kind sets the target MutableState to true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable2(Object t, int i) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object t = this.target;
        switch (i) {
            case 0:
                ((ClosableHandle2) t).close();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so the target must be a MutableState or this
                // cast throws ClassCastException.
                MutableState mutableState = (MutableState) t;
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
