/*
 * Splits a packed value into its two halves with DpOffsetKt.first and second, then wraps them in a
 * KeyType.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextPairMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        final DpOffsetKt dpOffsetKt = (DpOffsetKt) value;
        return new KeyType(DpOffsetKt.first(dpOffsetKt.packedValue), DpOffsetKt.second(dpOffsetKt.packedValue));
    }
}
