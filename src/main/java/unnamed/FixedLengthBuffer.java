/*
 * Holds a 56-byte copy taken from a caller's array, either starting at a given index or from an
 * array that must be exactly 56 bytes long.
 */
package unnamed;

public final class FixedLengthBuffer extends ub2 {
    public final byte[] buffer;

    public FixedLengthBuffer(final byte[] array, final int n) {
        super(false);
        this.buffer = new byte[56];
        // Copying means later changes to the source array don't reach buffer. arraycopy throws if
        // fewer than 56 bytes follow n.
        System.arraycopy(array, n, this.buffer, 0, 56);
    }

    public FixedLengthBuffer(final byte[] array) {
        this(checkLength(array), 0);
    }

    // Rejects arrays that are not exactly 56 bytes long before anything is copied.
    private static byte[] checkLength(final byte[] array) {
        if (array.length != 56) {
            Logger2.raise("'buf' must have length 56");
            throw null;
        }
        return array;
    }
}
