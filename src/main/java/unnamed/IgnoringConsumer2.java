/*
 * Function of an Offset that does nothing with it and returns Unit; only the cast can fail.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoringConsumer2 implements Function1 {

    @Override
    public final Object invoke(Object value) {
        Offset it = (Offset) value;
        return Unit.INSTANCE;
    }
}
