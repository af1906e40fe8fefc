/*
 * A no-argument action that sets the held MutableState to false, so Compose readers of that state
 * recompose, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetFlagAction17 implements Lambda0 {
    public final MutableState state;

    public ResetFlagAction17(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
