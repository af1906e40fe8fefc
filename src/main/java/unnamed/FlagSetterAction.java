/*
 * No-argument action whose effect depends on mode: 0 sets a MutableState to true, 1 sets it to
 * null, and any other value invokes target as a Function0. It always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final int mode;
    public final Object target;

    public FlagSetterAction(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 1:
                ((MutableState) this.target).setValue(null);
                result = Unit.INSTANCE;
                break;
            // Here target must be a Function0, or the cast throws ClassCastException.
            default:
                ((Function0) this.target).invoke();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
