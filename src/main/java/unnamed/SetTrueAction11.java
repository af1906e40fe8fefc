/*
 * Action that sets the captured mutable state to true each time it runs, so anything reading that
 * state sees the new value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction11 implements Function0 {
    public final MutableState state;

    public SetTrueAction11(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
