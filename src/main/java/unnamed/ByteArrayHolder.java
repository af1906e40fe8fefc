/*
 * Serializable pair of an int size and a byte array, both stored as passed and fixed after
 * construction.
 */
package unnamed;

import java.io.Serializable;

public final class ByteArrayHolder implements Serializable {
    public final int size;
    public final byte[] data;

    public ByteArrayHolder(int size, byte[] data) {
        this.size = size;
        this.data = data;
    }
}
