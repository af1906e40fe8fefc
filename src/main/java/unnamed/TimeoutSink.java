/*
 * Sink wrapper that runs each close, flush and write of the wrapped fuo between calls on the t4v
 * it was built with. Before each sink operation it calls i(); afterwards j() decides the outcome:
 * when it returns true, a sink failure is replaced by l(e) and a success by a thrown l(null),
 * otherwise the sink's own result stands. Writes are split into chunks so that each chunk is
 * bracketed on its own.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class TimeoutSink implements kuu {
    public final t4v this$0;
    public final fuo $sink;

    public TimeoutSink(t4v timeout, fuo sink) {
        this.this$0 = timeout;
        this.$sink = sink;
    }

    @Override
    public final void close() {
        try {
            fuo outputStreamSink = this.$sink;
            t4v timeout = this.this$0;
            // i() comes before the sink call, and every path out of the inner try passes through
            // j() afterwards, so the two calls stay paired.
            timeout.i();
            try {
                try {
                    outputStreamSink.close();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    // When j() returns true the sink's IOException is swapped for l(e); otherwise
                    // it is rethrown as is.
                    throw timeout.j() ? timeout.l(e) : e;
                }
            } catch (Throwable th) {
                timeout.j();
                throw th;
            }
            // A successful close still fails if j() returns true, with l(null) thrown in place of
            // a result.
            if (timeout.j()) {
                throw timeout.l(null);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow, so close, flush
            // and r1 need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            fuo outputStreamSink = this.$sink;
            t4v timeout = this.this$0;
            timeout.i();
            try {
                try {
                    outputStreamSink.flush();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    throw timeout.j() ? timeout.l(e) : e;
                }
            } catch (Throwable th) {
                timeout.j();
                throw th;
            }
            if (timeout.j()) {
                throw timeout.l(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final nsw q() {
        // q hands out the same t4v that brackets each sink call.
        return this.this$0;
    }

    public final String toString() {
        return "AsyncTimeout.sink(" + this.$sink + ")";
    }

    @Override
    public final void r1(iv3 source, long byteCount) {
        try {
            source.getClass();
            r.b(source.b, 0L, byteCount);
            while (true) {
                long toWrite = 0;
                // A byteCount of zero or less returns without touching the sink.
                if (byteCount <= 0) {
                    return;
                }
                bxs segment = source.a;
                segment.getClass();
                // Write at most 64 KiB per call, rounded to whole segments
                while (true) {
                    if (toWrite < 65536) {
                        // toWrite sums c - b over consecutive nodes reached through f until the
                        // total reaches byteCount, which then caps it, or 65536. Example:
                        // byteCount 100000 with nodes of 8192 gives a first chunk of 65536 after
                        // eight nodes, then 34464. A chunk can pass 65536 by part of a node: nodes
                        // of 60000 and 10000 with more data behind them give 70000.
                        toWrite += segment.c - segment.b;
                        if (toWrite < byteCount) {
                            segment = segment.f;
                            segment.getClass();
                        } else {
                            toWrite = byteCount;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Each chunk gets its own i() and j() pair, so the check after j() applies per
                // chunk rather than to the whole write.
                fuo outputStreamSink = this.$sink;
                t4v timeout = this.this$0;
                timeout.i();
                try {
                    try {
                        outputStreamSink.r1(source, toWrite);
                        Unit unit = Unit.INSTANCE;
                    } catch (IOException e) {
                        throw timeout.j() ? timeout.l(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.j();
                    throw th;
                }
                if (timeout.j()) {
                    throw timeout.l(null);
                }
                // Only chunks the sink accepted without a throw are subtracted; any throw leaves
                // the loop with the rest unwritten.
                byteCount -= toWrite;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
