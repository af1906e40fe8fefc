/*
 * Forwards every InputStream call to a wrapped MarkableInputStream. For read and skip it stores
 * any IOException in the exception field before rethrowing it, so code holding this stream can
 * later see that it failed. A static queue of instances is created empty when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class BufferedSourceStream extends InputStream {
    public static final ArrayDeque<BufferedSourceStream> QUEUE;
    /**
     * Must be assigned before any call, since every method dereferences it.
     */
    public MarkableInputStream wrapped;
    public IOException exception;

    static {
        char[] table = CharTableHolder.table;
        QUEUE = new ArrayDeque<>(0);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        // getClass() throws NullPointerException when wrapped is null, so this returns true only
        // once a stream is set. It never asks that stream whether it supports marks.
        this.wrapped.getClass();
        return true;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            // The error is kept before rethrowing so it can still be read after the caller's
            // handler has run; available, close, mark and reset do not record theirs.
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
