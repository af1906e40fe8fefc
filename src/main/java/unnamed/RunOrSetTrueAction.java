/*
 * Zero-argument action holding one target whose expected type depends on kind; it returns Unit in
 * every case.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind 0 вызывает переданное действие, иначе выставляет состояние в true
public final class RunOrSetTrueAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target must be a Function0 when kind is 0 and a MutableState otherwise, or invoke throws
     * ClassCastException.
     */
    public RunOrSetTrueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Every kind other than 0, for example 1 or 7, takes this branch.
            default:
                MutableState state = (MutableState) this.target;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
