/*
 * A callback that stores each Event it receives in the held Compose MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater2 implements Function1 {
    public final MutableState state;

    public StateUpdater2(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        // getClass() rejects a null event with NullPointerException before the state is written.
        event.getClass();
        state.setValue(event);
        return Unit.INSTANCE;
    }
}
