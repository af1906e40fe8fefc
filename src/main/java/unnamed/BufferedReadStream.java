/*
 * Wraps an input stream and passes whole-array reads straight to the wrapped stream, not through
 * the three-argument read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferedReadStream extends FilterInputStream {
    @Override
    public int read(byte[] b) throws IOException {
        return in.read(b);
    }

    public BufferedReadStream(InputStream source) {
        super(source);
    }
}
