/*
 * Given a PlayerListener, sets its horizontal translation to the state's current numeric value,
 * converted to a float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueInvoker implements Function1 {
    public final BooleanState state;

    public ValueInvoker(BooleanState booleanState) {
        this.state = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // getClass() makes a null listener throw NullPointerException before the state is read.
        playerListener.getClass();
        playerListener.setTranslationX(((Number) this.state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
