/*
 * Callback that stores its single argument, cast to String, into the captured MutableState. A
 * non-String argument throws a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueAction2 implements Function1 {
    public final MutableState state;

    public SetValueAction2(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        this.state.setValue(it);
        return Unit.INSTANCE;
    }
}
