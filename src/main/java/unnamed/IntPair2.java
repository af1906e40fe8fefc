/*
 * Stores two ints packed into one long. Equality, hashing and printing all work on that single
 * long.
 */
package unnamed;

@ApiAnnotation
public final class IntPair2 {
    public final long packed;

    public IntPair2(long packed) {
        this.packed = packed;
    }

    // Packs two ints into one long, the first in the high 32 bits.
    public static long pack(int first, int second) {
        // Masking keeps the sign bits of the second value from overwriting the first, so pack(1,
        // -1) gives 0x1FFFFFFFF rather than -1.
        return second & 0xffffffffL | (long) first << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPair2)) {
            return false;
        }
        return this.packed == ((IntPair2) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(");
        long value = this.packed;
        // The arithmetic shift plus the int cast recovers the first value with its sign; for
        // 0x1FFFFFFFF it gives 1, and the masked low half gives -1.
        builder.append((int) (value >> 32));
        builder.append(", ");
        return StringBuilderUtils.appendAndClose(builder, (int) (value & 0xffffffffL), ')');
    }
}
