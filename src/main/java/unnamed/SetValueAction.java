/*
 * Callback that stores each TextInputValue it receives into the wrapped state cell and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueAction implements Function1 {
    public final StateCell state;

    public SetValueAction(StateCell stateCell) {
        this.state = stateCell;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputValue value = (TextInputValue) obj;
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
