/*
 * Converts an Offset into a two-component animation vector: the high 32 bits of its packed long
 * become the first float and the low 32 bits the second.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationVector2D;

public final class FloatPairUnpacker implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Offset offset = (Offset) value;
        // Unpack the two floats stored in the packed long
        AnimationVector2D pair = new AnimationVector2D(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L)));
        return pair;
    }
}
