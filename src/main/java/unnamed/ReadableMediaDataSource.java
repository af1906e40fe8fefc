/*
 * Adapts a RandomAccessSource to MediaDataSource so Android media APIs can read it by position;
 * size and close delegate directly to the source.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public final class ReadableMediaDataSource extends MediaDataSource {
    public final RandomAccessSource source;

    public ReadableMediaDataSource(RandomAccessSource randomAccessSource) {
        this.source = randomAccessSource;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        return this.source.size();
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        RandomAccessSource randomAccessSource = this.source;
        // The closed check runs under the source's lock. A close that completed before this point
        // makes the read fail with IllegalStateException.
        ReentrantLock reentrantLock = randomAccessSource.lock;
        reentrantLock.lock();
        try {
            if (randomAccessSource.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // The read runs after the lock is released. Its arguments are reordered to offset, size,
        // position, buffer for the source's readAt.
        return randomAccessSource.readAt(offset, size, position, buffer);
    }
}
