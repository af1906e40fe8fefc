/*
 * Keeps its own copy of a byte range together with the ComparableKey it came from.
 */
package unnamed;

public final class SlicedBytes implements ComparableKey {

    public final byte[] bytes;
    public final ComparableKey source;

    public SlicedBytes(ComparableKey source, byte[] bytes) {
        this(source, bytes, /* offset= */ 0, bytes.length);
    }

    public SlicedBytes(ComparableKey source, byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        this.source = source;
        // A range that runs past the end of the source array throws IndexOutOfBoundsException.
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }
}
