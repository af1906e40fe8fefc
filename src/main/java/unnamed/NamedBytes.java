/*
 * Holds a byte array with its name and MIME type; the array reference is kept exactly as passed.
 */
package unnamed;

public final class NamedBytes {

    public final byte[] data;

    public final String name;

    public final String mimeType;

    public NamedBytes(String name, String mimeType, byte[] data) {
        this.data = data;
        this.name = name;
        this.mimeType = mimeType;
    }
}
