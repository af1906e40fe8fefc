/*
 * Wraps a one-shot byte source so callers can read it either as a stream or as a file. file()
 * drains the source into a fresh temporary file once, drops the stream and caches the path. After
 * that, source() opens a stream over that file. Every accessor holds the same lock and refuses to
 * work once closed, and close() releases whichever of the stream and the cached file exist. The
 * constructor's source must be non-null, since source() falls back to the cached path only when
 * the stream is gone.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import kotlin.Unit;

public final class LazyCachedSource implements FileHandle {
    /**
     * Set by close() and never cleared; every other accessor checks it under the lock.
     */
    public boolean closed;
    public CodecSpec cachedFile;
    public final FileSystem fileSystem;
    public final FileHandle.AssetFileStub metadata;
    public final Object lock = new Object();
    /**
     * Non-null until file() copies it into the temporary file; source() may later set it again to
     * a stream over that file.
     */
    public BufferedSource bufferedSource;

    public LazyCachedSource(BufferedSource source, FileSystem fileSystem, FileHandle.AssetFileStub metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.bufferedSource = source;
    }

    @Override
    public final CodecSpec file() {
        try {
            CodecSpec file;
            synchronized (this.lock) {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                file = this.cachedFile;
                if (file == null) {
                    FileSystem fileSystem = this.fileSystem;
                    CodecSpec tempFile;
                    // Pick a temporary file name that does not exist yet.
                    do {
                        CodecSpec tempDirectory = FileSystem.TEMPORARY_DIRECTORY;
                        Randoms.Default.getClass();
                        // Random names are drawn until one does not exist, so an existing file is
                        // never overwritten.
                        tempFile = tempDirectory.resolve("tmp_" + NumberFormats.format(Randoms.defaultRandom.nextValue()));
                    } while (fileSystem.exists(tempFile));
                    // The first sink call, with its flag true, only creates the empty file and is
                    // closed at once; checked exceptions from that close are ignored, while
                    // runtime exceptions propagate.
                    Closeable fileHandle = fileSystem.sink(tempFile, true);
                    try {
                        fileHandle.close();
                    } catch (RuntimeException runtimeException) {
                        throw runtimeException;
                    } catch (Exception e) {
                    }
                    // The second sink reopens the created file with the flag false and copies the
                    // whole source into it.
                    BufferedWriter bufferedSink = Buffers.buffer(this.fileSystem.sink(tempFile, false));
                    Throwable th = null;
                    try {
                        BufferedSource bufferedSource = this.bufferedSource;
                        bufferedSource.getClass();
                        bufferedSink.transferFrom(bufferedSource);
                    } catch (Throwable th2) {
                        try {
                            bufferedSink.close();
                        } catch (Throwable th3) {
                            ThrowableUtils.addSuppressed(th2, th3);
                        }
                        th = th2;
                    }
                    // After a successful copy, a failure while closing becomes the thrown error,
                    // so the file is not cached when its final close failed.
                    if (th == null) {
                        try {
                            bufferedSink.close();
                        } catch (Throwable th2) {
                            th = th2;
                        }
                    }
                    if (th != null) {
                        throw th;
                    }
                    // State changes only after both the copy and the close succeed; on failure the
                    // old stream is kept and cachedFile stays null.
                    this.bufferedSource = null;
                    this.cachedFile = tempFile;
                    return tempFile;
                }
            }
            // Later calls return the cached path without copying again.
            return file;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        try {
            synchronized (this.lock) {
                // closed is set first, so later calls fail with IllegalStateException even if
                // closing the stream or deleting the file throws.
                this.closed = true;
                BufferedSource bufferedSource = this.bufferedSource;
                if (bufferedSource != null) {
                    try {
                        bufferedSource.close();
                    } catch (RuntimeException runtimeException) {
                        throw runtimeException;
                    } catch (Exception e) {
                    }
                }
                CodecSpec path = this.cachedFile;
                if (path != null) {
                    FileSystem fileSystem = this.fileSystem;
                    fileSystem.getClass();
                    // Deletes the temporary file made by file(); if file() never ran, there is no
                    // file to remove.
                    fileSystem.delete(path);
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final FileHandle.AssetFileStub getMetadata() {
        return this.metadata;
    }

    @Override
    public final CodecSpec fileOrNull() {
        CodecSpec path;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Returns null until file() has run, and never starts the copy itself.
            path = this.cachedFile;
        }
        return path;
    }

    @Override
    public final BufferedSource source() throws IOException {
        BufferedSource bufferedSource;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            bufferedSource = this.bufferedSource;
            // A null stream here means file() already consumed it, so the cached path is non-null.
            // A new stream is opened over that path and stored, so later calls get the same
            // stream.
            if (bufferedSource == null) {
                FileSystem fileSystem = this.fileSystem;
                CodecSpec path = this.cachedFile;
                path.getClass();
                return this.bufferedSource = Buffers.source(fileSystem.source(path));
            }
        }
        return bufferedSource;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
