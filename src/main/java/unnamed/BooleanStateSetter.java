/*
 * Callback that writes the Boolean it receives into a Compose mutable state and returns Unit; an
 * argument that is not a Boolean fails the cast.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        this.state.setValue((Boolean) p1);
        return Unit.INSTANCE;
    }
}
