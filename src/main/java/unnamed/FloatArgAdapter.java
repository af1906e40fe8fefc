/*
 * Turns a two-argument callback into a Function1 over PointerInputChange: it reads the change's
 * packed position (passing false), extracts one float, hands the change and the float to the
 * callback, then calls a() on the change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class FloatArgAdapter implements Function1 {
    public final Function2 $tmp0;

    public FloatArgAdapter(Function2 function2) {
        this.$tmp0 = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        // the upper 32 bits of the packed position carry the first float
        Float x = Float.intBitsToFloat((int) (PointerEventUtils.getPackedPosition(pointerInputChange, false) >> 32));
        // The callback's return value is discarded; this adapter always returns Unit.
        this.$tmp0.invoke(pointerInputChange, x);
        pointerInputChange.a();
        return Unit.INSTANCE;
    }
}
