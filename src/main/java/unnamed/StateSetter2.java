/*
 * Setter lambda that stores a new FieldValue in the state and then notifies onChange.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter2 implements Function1 {
    public final MutableState state;
    public final Function1 onChange;

    public StateSetter2(Function1 onChange, MutableState state) {
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object object) {
        FieldValue value = (FieldValue)object;
        // The state is written first, so onChange already sees the new value if it reads the
        // state.
        this.state.setValue(value);
        this.onChange.invoke(value);
        return Unit.INSTANCE;
    }
}
