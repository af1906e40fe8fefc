/*
 * Callback that sets the held Compose state to true; calling it again leaves the state true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction10 implements Function0 {
    public final MutableState state;

    public SetTrueAction10(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
