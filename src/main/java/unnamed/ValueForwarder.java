/*
 * A callback that copies the Boolean carried by each ToggleEvent into the held MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function1 {
    public final MutableState target;

    public ValueForwarder(MutableState mutableState) {
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleEvent toggleEvent = (ToggleEvent) obj;
        // A null event fails here with NullPointerException before the state is touched.
        toggleEvent.getClass();
        Boolean value2 = toggleEvent.value();
        this.target.setValue(value2);
        return Unit.INSTANCE;
    }
}
