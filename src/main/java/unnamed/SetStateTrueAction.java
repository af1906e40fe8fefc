/*
 * No-argument callback that sets its captured MutableState to true on every call and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateTrueAction implements Function0 {
    public final MutableState state;

    public SetStateTrueAction(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(true);
        return Unit.INSTANCE;
    }
}
