/*
 * Holds the array that ByteArrayUtils.copyOf returns for the given bytes, as a FlagOption built
 * with false.
 */
package unnamed;

public final class ByteArrayDataSource extends FlagOption {
    public final byte[] data;
    
    public ByteArrayDataSource(final byte[] array) {
        super(false);
        data = ByteArrayUtils.copyOf(array);
    }
}
