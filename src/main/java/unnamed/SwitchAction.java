/*
 * A no-argument callback whose action is chosen by kind: kind 0 finishes a
 * BindEmailVerifyActivity, kind 1 sets the MainActivity's desktopGuideVisible state to false, and
 * any other kind flips a boolean StateValue. Each branch returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailVerifyActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public SwitchAction(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BindEmailVerifyActivity bindEmailVerifyActivity = (BindEmailVerifyActivity) this.target;
                int i = BindEmailVerifyActivity.DEFAULT_FLAG;
                bindEmailVerifyActivity.finish();
                return Unit.INSTANCE;
            case 1:
                ((MainActivity) this.target).desktopGuideVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                StateValue state = (StateValue) this.target;
                // The target's value must be a Boolean or the cast fails; for example true becomes
                // false.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
