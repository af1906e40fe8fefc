/*
 * An InputStream over a PushbackInputStream that stops after limit bytes, unless limit is -1,
 * which means no cap. Every read goes through the three-argument read, which trims requests to
 * what is left and counts the bytes it gets.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedInputStream3 extends InputStream {
    public long bytesRead;
    public byte[] singleByte;
    public long limit;
    public PushbackInputStream source;

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read() throws IOException {
        byte[] buffer = this.singleByte;
        // The byte is masked to 0..255, so a byte of 0xFF is not mistaken for the -1 end-of-stream
        // value.
        return read(buffer, 0, buffer.length) == -1 ? -1 : buffer[0] & 0xFF;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long limit = this.limit;
        if (limit != -1) {
            long read = this.bytesRead;
            if (read >= limit) {
                return -1;
            }
            // With limit 10, 7 bytes already read and a request for 8, the request is cut to 3.
            if (length > limit - read) {
                length = (int) (limit - read);
            }
        }
        int count = this.source.read(buffer, offset, length);
        // End of stream (-1) and zero-byte reads leave the count unchanged.
        if (count > 0) {
            this.bytesRead += count;
        }
        return count;
    }
}
