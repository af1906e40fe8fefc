/*
 * Packs two floats into one long, the first in the high 32 bits and the second in the low, and
 * interpolates two such longs one half at a time.
 */
package unnamed;

public final class PackedFloatsKt {
    public static final long packFloats(float val1, float val2) {
        long v1 = (long) Float.floatToRawIntBits(val1);
        long v2 = (long) Float.floatToRawIntBits(val2);
        {
            v1 = v1 << 32;
            // Without this mask a negative bit pattern sign-extends. For example, -1.0f's bits
            // 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite the high float.
            v2 = v2 & 4294967295L;
            return v1 | v2;
        }
    }

    public static final long lerpPacked(long start, long stop, float fraction) {
        float fVal = MathUtils.lerp(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (stop >> 32)), fraction);
        float fVal1 = MathUtils.lerp(Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (stop & 4294967295L)), fraction);
        return (((long) Float.floatToRawIntBits(fVal)) << 32) | (4294967295L & (long) Float.floatToRawIntBits(fVal1));
    }
}
