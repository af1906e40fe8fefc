/*
 * Packs a KeyType's x and y floats into one Offset: the raw bits of x fill the high 32 bits and
 * the raw bits of y fill the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;

public final class FloatPairToLongMapper implements Function1 {

    public FloatPairToLongMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        KeyType keyType = (KeyType) obj;
        float key = keyType.x;
        float value = keyType.y;

        long high = (long) Float.floatToRawIntBits(key) << 32;
        // Without the mask, a y with its sign bit set, such as -1.0f, would sign-extend across the
        // high half and overwrite x.
        long low = (long) Float.floatToRawIntBits(value) & 0xFFFFFFFFL;

        return new Offset(high | low);
    }
}
