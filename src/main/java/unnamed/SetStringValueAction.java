/*
 * Callback that writes the string it receives into a MutableState and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStringValueAction implements Function1 {
    public final MutableState target;

    public SetStringValueAction(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null argument throws NullPointerException here, before the state changes.
        text.getClass();
        this.target.setValue(text);
        return Unit.INSTANCE;
    }
}
