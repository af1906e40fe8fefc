package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;

/**
 * The high 32 bits become the first float and the low 32 bits the second.
 */
public final class FloatPairUnpacker implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Offset offset = (Offset) value;
        // Unpack the two floats stored in the packed long
        ut0 pair = new ut0(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L)));
        return pair;
    }
}
