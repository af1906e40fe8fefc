/*
 * Sets the captured mutable state to false when invoked and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction4 implements Function0 {
    public final MutableState visible;

    public ResetStateAction4(MutableState mutableState) {
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Writing to the state lets anything observing it react to the change.
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
