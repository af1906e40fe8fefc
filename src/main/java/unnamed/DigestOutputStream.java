/*
 * Output stream that writes nothing out but feeds every byte into digest, which must be set before
 * the first write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class DigestOutputStream extends OutputStream {
    public Digest digest;

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int off, int len) throws IOException {
        this.digest.update(bytes, off, len);
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        this.digest.update((byte) b);
    }
}
