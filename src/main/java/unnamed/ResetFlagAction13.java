/*
 * Runs the wrapped action first and then sets the Compose state flag to false. If the action
 * throws, the flag keeps its current value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction13 implements Function0 {
    public final MutableState flag;
    public final Function0 action;

    public ResetFlagAction13(Function0 action, MutableState flagState) {
        this.action = action;
        this.flag = flagState;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
