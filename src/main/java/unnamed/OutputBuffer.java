/*
 * Wraps a ByteArrayOutputStream supplied by the caller and exposes it unchanged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class OutputBuffer {
    public final ByteArrayOutputStream stream;

    public OutputBuffer(ByteArrayOutputStream byteArrayOutputStream) {
        this.stream = byteArrayOutputStream;
    }
}
