/*
 * Callback that sets the captured compose MutableState to Boolean.FALSE each time it runs and
 * returns Unit. Repeated calls leave it false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction8 implements Function0 {
    public final MutableState $noteVisibilityFlag;

    public ResetFlagAction8(MutableState mutableState) {
        this.$noteVisibilityFlag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$noteVisibilityFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
