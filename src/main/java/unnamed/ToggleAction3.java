/*
 * Depending on instantSwitch, either calls action with null at once or sets the
 * dropdown-visibility state to true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction3 implements Function0 {
    public final boolean instantSwitch;
    public final Function1 action;
    public final MutableValue showRewriteDropdown$delegate;

    public ToggleAction3(boolean z, Function1 singleParamCallback, MutableValue mutableValue) {
        this.instantSwitch = z;
        this.action = singleParamCallback;
        this.showRewriteDropdown$delegate = mutableValue;
    }

    @Override
    public final Object invoke() {
        if (this.instantSwitch) {
            // With instantSwitch set, the dropdown state is left untouched.
            this.action.invoke(null);
        } else {
            MutableValue state = this.showRewriteDropdown$delegate;
            Boolean bool = Boolean.TRUE;
            state.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
