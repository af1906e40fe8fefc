/*
 * No-argument callback that sets the given MutableState to false and returns Unit, so a flag can
 * be cleared from a lambda.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState flag;

    public ResetFlagAction(final MutableState flag) {
        this.flag= flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
