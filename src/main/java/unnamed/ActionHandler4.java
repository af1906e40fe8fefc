/*
 * Casts its single argument to a Compose Offset, which throws ClassCastException for any other
 * type, and returns Unit with no other effect.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler4 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Offset param = (Offset) obj;
        return Unit.INSTANCE;
    }
}
