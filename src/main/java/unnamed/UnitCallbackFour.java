/*
 * A Function1 that casts its argument to Offset, ignores it and returns Unit; an argument of
 * another type raises ClassCastException.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitCallbackFour implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Offset value = (Offset) obj;
        return Unit.INSTANCE;
    }
}
