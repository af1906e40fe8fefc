/*
 * Static helpers that pack two ints into one long and rework both halves of a long.
 */
package unnamed;

public final class FloatBitsUtil {
    public static final long packIntPair(int high, int low) {
        // The mask stops sign extension. For example, high 1 and low -1 give 0x00000001FFFFFFFF.
        return (low & 4294967295L) | ((long) high << 32);
    }

    public static final long swapFloatBits(long packed) {
        // Each half is read as a signed int and converted to float by value. Its float bit pattern
        // then goes back into the same half, so 1 becomes 0x3F800000.
        long highBits = Float.floatToRawIntBits((int) (packed >> 32));
        return (Float.floatToRawIntBits((int) packed) & 4294967295L) | (highBits << 32);
    }
}
