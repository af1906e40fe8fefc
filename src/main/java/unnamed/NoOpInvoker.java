/*
 * Accepts an offset argument, casts it, and returns Unit without acting on it.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpInvoker implements Function1 {
    public final Object invoke(Object offset) {
        Offset offsetValue = (Offset) offset;

        return Unit.INSTANCE;
    }
}
