/*
 * Wraps an htf stream and caps how far reads may go past a mark. mark stores the read limit; each
 * read and skip first trims its request through clampToLimit and then lowers the limit by what was
 * actually consumed; reset or a fresh mark replaces the limit. With no mark set, every call passes
 * straight through.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/*
 * Enforces the read limit passed to mark(): once that many bytes have been consumed after the mark,
 * further reads report the end of the stream until reset() is called.
 */
public final class LimitedInputStream2 extends FilterInputStream {
    // Integer.MIN_VALUE means that no mark is active
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream2(htf stream) {
        super(stream);
    }

    /**
     * Returns -1 once the budget is spent, the remaining budget when the request is larger, and
     * the request unchanged otherwise. Example: after mark(10) and 7 bytes read, a request of 5
     * becomes 3.
     */
    public final long clampToLimit(long length) {
        if (limit == 0) {
            return -1;
        }

        if (limit != Integer.MIN_VALUE && length > limit) {
            return limit;
        }

        return length;
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }

        // With a mark active the reported count never exceeds the remaining budget, so it is 0
        // once the budget is spent.
        return Math.min(limit, super.available());
    }

    public final void consume(long consumedBytes) {
        // -1 is the end-of-stream result of the wrapped read and is not subtracted; without a mark
        // nothing is tracked.
        if (limit == Integer.MIN_VALUE || consumedBytes == -1) {
            return;
        }

        limit = (int) (limit - consumedBytes);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        limit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The request is cut to the remaining budget before it reaches the wrapped stream: with
        // limit 10 and byteCount 100 at most 10 bytes are read, leaving limit 0 so the next call
        // returns -1.
        int length = (int) clampToLimit(byteCount);
        if (length == -1) {
            return -1;
        }

        int result = super.read(buffer, byteOffset, length);
        consume(result);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clearing the limit makes reads unrestricted until the next mark.
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long length = clampToLimit(byteCount);
        if (length == -1) {
            // A spent budget makes skip report 0 bytes skipped rather than -1.
            return 0;
        }

        long result = super.skip(length);
        consume(result);
        return result;
    }
}
