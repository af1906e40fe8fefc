/*
 * File handle over a fixed path that opens one buffered source lazily and hands the same source to
 * later calls, with all state guarded by a private lock. getPath and source throw
 * IllegalStateException once the handle is closed. close marks the handle closed, then closes the
 * opened source and the extra resource, swallowing checked exceptions but rethrowing runtime ones.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class ClosableFileSource implements FileHandle {

    public final CodecSpec rootPath;

    public final FileSystemAccess fileSystem;

    public final String fileName;

    public final AutoCloseable resource;

    /**
     * Guards closed and delegate, so source, getPath and close each see one consistent state.
     */
    public final Object lock;

    public boolean closed;

    /**
     * Null until the first source call; from then on every source call returns this same instance.
     */
    public RealBufferedSource delegate;

    public ClosableFileSource(CodecSpec rootPath, FileSystemAccess fileSystem, String fileName, AutoCloseable resource) {
        this.rootPath = rootPath;
        this.fileSystem = fileSystem;
        this.fileName = fileName;
        this.resource = resource;
        this.lock = new Object();
    }

    @Override
    public final CodecSpec getPath() {
        Object mutex = lock;
        synchronized (mutex) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            return rootPath;
        }
    }

    @Override
    public final void close() {
        Object mutex = this.lock;
        synchronized (mutex) {
            // Set before anything is released, so a source or getPath call waiting on the lock
            // fails with "closed" instead of reopening the file.
            this.closed = true;
            RealBufferedSource delegate = this.delegate;
            if (delegate != null) {
                try {
                    delegate.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignore) {
                    /* ignore */
                }
            }

            // The extra resource is closed even when source was never called and no delegate
            // exists.
            AutoCloseable resource = this.resource;
            if (resource != null) {
                try {
                    CloseUtils.close(resource);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignore) {
                    /* ignore */
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final FileSystemAccess getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final FileHandle.AssetFileStub getMetadata() {
        return null;
    }

    @Override
    public final CodecSpec getPathOrNull() {
        return this.getPath();
    }

    @Override
    public final BufferedSource source() throws IOException {
        Object mutex = this.lock;
        synchronized (mutex) {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            RealBufferedSource resolved;
            resolved = this.delegate;
            if (resolved == null) {
                // First call only: opens the path through fileSystem, wraps the result in a buffer
                // and caches it in delegate.
                return this.delegate = Buffers.buffer(this.fileSystem.source(this.rootPath));
            }

            return resolved;
        }
    }
}
