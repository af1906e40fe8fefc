/*
 * Callback that writes each string it receives into the captured MutableState, so anything reading
 * that state sees the new text.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStringStateAction implements Function1 {
    public final MutableState state;

    public SetStringStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String)object;
        // A null value throws here, so the state never receives null from this callback.
        value.getClass();
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
