package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the low 32 bits of a packed value in an integer state.
 */
public final class ToIntSetter implements Function1 {
    public final MutableState target;

    public ToIntSetter(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object stuff) {
        RectF2 rectF2 = (RectF2) stuff;
        rectF2.getClass();
        // Keeps only the low 32 bits, e.g. 0x0000000500000007 stores 7.
        Integer unpackedInt = (int) (rectF2.packedValue() & 0xffffffffL);
        target.setValue(unpackedInt);
        return Unit.INSTANCE;
    }
}
