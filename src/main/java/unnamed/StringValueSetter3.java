/*
 * A one-argument function that casts its input to String, stores it in the held MutableState and
 * returns Unit. A non-String input fails at the cast.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringValueSetter3 implements Function1 {
    public final MutableState target;

    public StringValueSetter3(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        String value = text;

        target.setValue(value);

        return Unit.INSTANCE;
    }
}
