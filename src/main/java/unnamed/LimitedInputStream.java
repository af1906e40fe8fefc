/*
 * Reads exactly a declared number of bytes from an underlying stream. The remaining count starts
 * at the declared length and falls with each successful read. When it reaches zero, markFinished
 * is called, and every later read returns -1. If the source ends before the count is used up, a
 * truncation error is raised with the expected length and the number of bytes still missing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends EofAwareInputStream {
    /**
     * Shared zero-length result, so readRemaining allocates nothing when no bytes are left.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int expectedLength;
    public int remaining;

    public LimitedInputStream(InputStream inputStream, int length) {
        super(inputStream, length);
        // A length of zero marks the stream finished at once, so the first read already reports
        // end of stream.
        if (length >= 0) {
            this.expectedLength = length;
            this.remaining = length;
            if (length == 0) {
                markFinished();
                return;
            }
            return;
        }
        // Negative lengths are rejected. The throw null stops the constructor from completing if
        // the helper returns.
        Logger2.throwIllegalArgument("negative lengths not allowed");
        throw null;
    }

    @Override
    public final int getRemaining() {
        return this.remaining;
    }

    public final byte[] readRemaining() throws IOException {
        int count = this.remaining;
        if (count == 0) {
            return EMPTY_BYTES;
        }
        byte[] buffer = new byte[count];
        // readFully returns how many bytes arrived. For a count of 10 where the source ends after
        // 7, remaining becomes 3 and a truncation error is raised instead of a partial buffer
        // being returned.
        int bytesRead = StreamUtils2.readFully(this.input, buffer, 0, count);
        this.remaining = count - bytesRead;
        int expected = this.expectedLength;
        if (this.remaining == 0) {
            markFinished();
            return buffer;
        }
        EofChecks.throwTruncated(expected, this.remaining);
        return null;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int left = this.remaining;
        if (left == 0) {
            return -1;
        }
        // The request is capped at the bytes left. With 5 left and a 100-byte request, at most 5
        // bytes are read, so nothing past the limit is consumed.
        int read = this.input.read(buffer, offset, Math.min(length, left));
        if (read >= 0) {
            int newRemaining = this.remaining - read;
            this.remaining = newRemaining;
            if (newRemaining == 0) {
                markFinished();
            }
            return read;
        }
        EofChecks.throwTruncated(this.expectedLength, this.remaining);
        return 0;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.input.read();
        // A negative result means the source ended early.
        if (read >= 0) {
            int newRemaining = this.remaining - 1;
            this.remaining = newRemaining;
            if (newRemaining == 0) {
                markFinished();
            }
            return read;
        }
        EofChecks.throwTruncated(this.expectedLength, this.remaining);
        return 0;
    }
}
