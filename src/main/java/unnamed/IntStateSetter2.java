/*
 * Stores its argument, cast to Integer, into the held MutableState and returns Unit; an argument
 * of any other type throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter2 implements Function1 {
    public final MutableState state;

    public IntStateSetter2(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object value) {
        Integer integer = (Integer) value;
        this.state.setValue(integer);
        return Unit.INSTANCE;
    }
}
