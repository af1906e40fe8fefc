/*
 * Zero-argument callback with two behaviors chosen by kind. Kind 0 asks HardwareEntryAccess to
 * compute the enabled value for target as an AppContext and returns it; any other kind sets
 * target, a MutableState, to false. target must match the type that kind expects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedCallback implements Function0 {
    public final int kind;

    public final Object target;

    public SwitchedCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((MutableState)this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                return HardwareEntryAccess.instance.computeEnabled((AppContext)this.target);
            }
        }
    }
}
