package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an action so that the action runs first, then the given state is set
 * to FALSE.
 */
public final class ResetFlagAction3 implements Function0 {
    public final Function0 action;
    public final MutableState flag;

    public ResetFlagAction3(Function0 action, MutableState flag) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        // Skipped if the action throws, so the flag keeps its value.
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
