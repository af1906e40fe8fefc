/*
 * A random-access byte source that hands out sequential readers, each with its own position, over
 * one underlying resource. A lock guards the closed flag and the count of open readers.
 * releaseResources runs at most once, after both the source and its last open reader are closed,
 * in whichever order that happens. Subclasses supply size, positioned reads and release; readers
 * call readAt without holding the lock.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public abstract class RandomAccessSource implements Closeable {
    /**
     * Set by close; afterwards newSource and size throw IllegalStateException.
     */
    public boolean closed;
    /**
     * Number of readers created and not yet closed, guarded by lock.
     */
    public int openCount;
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Each reader keeps its own position, starting where newSource put it and advancing by every
     * successful read.
     */
    public static final class OffsetSource implements u5v {
        public boolean closed;
        public final RandomAccessSource owner;
        public long position;

        public OffsetSource(RandomAccessSource randomAccessSource, long position) {
            this.owner = randomAccessSource;
            this.position = position;
        }

        /**
         * Reads up to byteCount bytes at position into buffer and returns the count, or -1 when
         * the end comes before any byte. For example, at position 10 with byteCount 5000, if
         * readAt gives 3000 and then -1, it returns 3000 and position becomes 3010.
         */
        @Override
        public final long M1(iv3 buffer, long byteCount) throws IOException {
            long result;
            buffer.getClass();
            if (!this.closed) {
                long start = this.position;
                if (byteCount >= 0) {
                    long end = start + byteCount;
                    long offset = start;
                    while (true) {
                        result = -1;
                        if (offset < end) {
                            bxs segment = buffer.Z(1);
                            byte[] data = segment.a;
                            int limit = segment.c;
                            // The read is capped by what remains of the request and by the room
                            // left in the segment after its limit c.
                            int count = (int) Math.min(end - offset, 8192 - limit);
                            int read = this.owner.readAt(limit, count, offset, data);
                            if (read == -1) {
                                // When the segment received no bytes (b equals c), the buffer head
                                // is reset from segment.a() and the segment goes to fxs.a, so no
                                // empty segment stays in the buffer.
                                if (segment.b == segment.c) {
                                    buffer.a = segment.a();
                                    fxs.a(segment);
                                }
                                if (start == offset) {
                                    break;
                                }
                                result = offset - start;
                                break;
                            } else {
                                segment.c += read;
                                long readLong = read;
                                offset += readLong;
                                buffer.b += readLong;
                            }
                        } else {
                            result = offset - start;
                            break;
                        }
                    }
                    // The end-of-data result -1 leaves position where it was.
                    if (result != -1) {
                        this.position += result;
                    }
                    return result;
                }
                ArgumentErrors.illegalArgument(StringConcat.prefixed(byteCount, "byteCount < 0: "));
                return 0L;
            }
            CoroutineErrors.illegalState("closed");
            return 0L;
        }

        /**
         * A second close returns at once, so openCount drops only once per reader. The owner is
         * released only when this was its last open reader and it is already closed, and the
         * release runs after unlocking.
         */
        @Override
        public final void close() throws IOException {
            if (this.closed) {
                return;
            }
            this.closed = true;
            RandomAccessSource randomAccessSource = this.owner;
            ReentrantLock reentrantLock = randomAccessSource.lock;
            reentrantLock.lock();
            try {
                randomAccessSource.openCount--;
                if (randomAccessSource.openCount != 0 || !randomAccessSource.closed) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                reentrantLock.unlock();
            }
            randomAccessSource.releaseResources();
        }

        @Override
        public final nsw q() {
            return nsw.d;
        }
    }

    /**
     * Counts the reader under the lock before creating it, so a close of the source that races
     * with this call cannot release resources while this reader is still counted.
     */
    public final OffsetSource newSource(long position) throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new OffsetSource(this, position);
    }

    /**
     * Checks closed under the lock, then asks the subclass through fetchSize without holding the
     * lock.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        return fetchSize();
    }

    public abstract long fetchSize() throws IOException;

    /**
     * Contract used by M1: copy up to byteCount bytes from position into data at offset, returning
     * the count copied or -1 at end.
     */
    public abstract int readAt(int offset, int byteCount, long position, byte[] data) throws IOException;

    public abstract void releaseResources() throws IOException;

    /**
     * Marks the source closed and releases at once only if no readers are open; otherwise the last
     * reader's close does the release.
     */
    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.openCount != 0) {
                return;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        releaseResources();
    }
}
