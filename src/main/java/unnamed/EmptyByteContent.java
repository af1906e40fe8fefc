/*
 * Byte content whose computed bytes come from passing an empty string to ByteStrings.encode.
 */
package unnamed;

public final class EmptyByteContent extends WeakCachedBytes {
    @Override
    public final byte[] computeBytes() {
        return ByteStrings.encode("");
    }

    public EmptyByteContent(byte[] bytes) {
        super(bytes);
    }
}
