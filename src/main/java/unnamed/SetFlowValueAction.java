/*
 * Stores each received DragEvent2 in the mutable state, replacing the old value. An argument of
 * any other type fails the cast before the state changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SetFlowValueAction implements Function1 {
    public final MutableState state;

    public SetFlowValueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        this.state.setValue((DragEvent2) obj);
        return Unit.INSTANCE;
    }
}
