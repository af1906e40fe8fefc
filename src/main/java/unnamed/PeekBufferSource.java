/*
 * Peeks at an upstream source's buffer without consuming it, keeping its own read position in pos.
 * It records the buffer's head segment and that segment's b value once a head exists. Each read
 * first checks that both are unchanged, and logs and returns 0 if the upstream was used meanwhile.
 * A read then checks the upstream with pos + 1 and returns −1 if that fails; otherwise it passes
 * up to byteCount bytes, starting at pos, to the sink and advances pos. close only sets a flag,
 * and the timeout comes from the upstream.
 */
package unnamed;

import java.io.IOException;

public final class PeekBufferSource implements ReadableSource {
    public boolean closed;

    public long pos;

    public final dw3 upstream;

    public final iv3 buffer;

    public bxs segment;

    public int segmentPos;

    public PeekBufferSource(dw3 upstream) {
        this.upstream = upstream;
        this.buffer = upstream.j();
        bxs head = buffer.a;
        this.segment = head;
        // −1 means no head segment existed yet; read fills in both fields later.
        this.segmentPos = head != null ? head.b : -1;
    }

    @Override
    public final long read(iv3 sync, long byteCount) throws IOException {
        sync.getClass();
        if (byteCount < 0) {
            String format = Strings.format(byteCount, "byteCount < 0: ");
            ThrowHelper.throwIllegalArgument(format);
            return 0L;
        }
        if (this.closed) {
            CoroutineErrors.log("closed");
            return 0L;
        }
        bxs segment = this.segment;
        if (segment != null) {
            bxs head = this.buffer.a;
            if (segment != head) {
                CoroutineErrors.log("Peek source is invalid because upstream source was used");
                return 0L;
            }
            int i = this.segmentPos;
            head.getClass();
            if (i != head.b) {
                CoroutineErrors.log("Peek source is invalid because upstream source was used");
                return 0L;
            }
        }
        // A zero-byte request returns 0, but only after the closed and validity checks have
        // passed.
        if (byteCount == 0) {
            return 0L;
        }
        // With pos 10, the upstream is checked with 11.
        long l = 1 + this.pos;
        if (!this.upstream.N(l)) {
            return -1L;
        }
        // Records the head only on the first read after one exists, so later reads can detect
        // upstream use.
        if (this.segment == null) {
            bxs head = this.buffer.a;
            if (head != null) {
                this.segment = head;
                this.segmentPos = head.b;
            }
        }
        // The count is capped at buffer.b − pos. With b = 100, pos = 40 and byteCount = 100, 60
        // bytes are passed and pos becomes 100.
        long min = Math.min(byteCount, this.buffer.b - this.pos);
        this.buffer.f(sync, this.pos, min);
        this.pos += min;
        return min;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final nsw timeout() {
        return this.upstream.timeout();
    }
}
