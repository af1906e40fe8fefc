/*
 * Static helpers that test, set or clear bit n of a byte; for example, setBit(0, 3) gives 8 and
 * clearBit(8, 3) gives 0.
 */
package unnamed;

public final class ByteBits {
    public static final ByteBits INSTANCE;

    static {
        INSTANCE = new ByteBits();
    }

    public static final boolean testBit(final byte b, final int n) {
        return (1L << n & b) != 0x0L;
    }

    public static final byte setBit(final byte b, final int n) {
        return (byte) (b | 1 << n);
    }

    public static final byte clearBit(final byte b, final int n) {
        return (byte) (b & ~(1 << n));
    }
}
