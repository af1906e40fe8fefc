/*
 * Writes each incoming TextFieldValue into the shared state, so Compose readers of that state
 * recompose with the new text and selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterFunction implements Function1 {
    public final MutableState state;
    public ValueSetterFunction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a TextFieldValue, or the cast throws.
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        this.state.setValue(textFieldValue);
        return Unit.INSTANCE;
    }
}
