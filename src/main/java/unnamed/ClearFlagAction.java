/*
 * Zero-argument callback that sets the captured MutableState to false each time it is invoked and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {

    public final MutableState flagState;

    public ClearFlagAction(MutableState mutableState) {
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Writes Boolean.FALSE, so the captured state must accept a Boolean.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
