/*
 * Buffered writer over a ByteSink. Each write method appends to an internal Source buffer, then
 * drainBuffer forwards everything buffered to the sink, so bytes do not build up between calls.
 * Once closed, write methods log closed and return null, 0 or nothing instead of throwing. close
 * forwards remaining bytes, closes the sink, marks itself closed even if either step failed, and
 * then rethrows the first failure. flush also flushes the sink; emit only forwards pending bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class OutputBuffer2 implements BufferedSink {
    /**
     * Set only by close and never reset; write paths check it first.
     */
    public boolean closed;
    public final ByteSink sink;
    /**
     * Holds bytes between an append and the drain that follows it; exposed through getBuffer.
     */
    public final Source buffer;

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return 0;
        }
        // The returned count is the number of bytes copied from byteBuffer into the buffer, not a
        // figure reported by the sink.
        int writtenBytes = buffer.write(byteBuffer);
        drainBuffer();
        return writtenBytes;
    }

    public OutputBuffer2(ByteSink byteSink) {
        sink = byteSink;
        buffer = new Source();
    }

    @Override
    public final long transferFrom(ByteSource byteSource) throws IOException {
        // Reads up to 8192 bytes per pass into the buffer and drains after each pass, until the
        // source returns -1. Example: for a 20000-byte source whose reads fill their request, the
        // passes give 8192, 8192 and 3616, then -1, and 20000 is returned.
        long totalRead = 0L;
        while (true) {
            long bytesRead = byteSource.read(buffer, 8192L);
            if (bytesRead == -1L) {
                return totalRead;
            }
            totalRead += bytesRead;
            drainBuffer();
        }
    }

    @Override
    public final BufferedSink writeDecimalLong(long l) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeDecimalLong(l);
        return drainBuffer();
    }

    /**
     * Forwards the whole buffered byte count to the sink in one call and skips the sink when the
     * buffer is empty. Returns this for chaining, or null when closed.
     */
    public final BufferedSink drainBuffer() throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        Source bufferField = buffer;
        long k = bufferField.size();
        if (k > 0L) {
            sink.write(bufferField, k);
        }
        return this;
    }

    @Override
    public final BufferedSink writeByteString(ByteString3 byteString) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeByteString(byteString);
        return drainBuffer();
    }

    @Override
    public final void close() {
        ByteSink byteSink = sink;
        // A second close does nothing, so the sink is closed only once.
        if (closed) {
            return;
        }
        
        // The first failure is remembered so that the sink is still closed when forwarding the
        // leftover bytes failed.
        Throwable exception = null;
        try {
            Source bufferField = buffer;
            long k = bufferField.byteCount;
            if (k > 0L) {
                byteSink.write(bufferField, k);
            }
        } catch (Throwable t) {
            exception = t;
        }
        try {
            byteSink.close();
        } catch (Throwable t) {
            // A failure from the earlier write takes precedence over one from sink.close.
            if (exception == null) {
                exception = t;
            }
        }
        // Marked closed before rethrowing, so a failed close still leaves the object closed and
        // later calls only log.
        closed = true;
        
        if (exception != null) {
            // rethrow always throws, so the outer throw is never reached. It lets a checked
            // exception leave close, which declares none.
            throw rethrow(exception);
        }
    }

    @Override
    public final void flush() throws IOException {
        if (closed) {
            Logger4.log("closed");
            return;
        }
        Source bufferField = buffer;
        long k = bufferField.byteCount;
        if (k > 0L) {
            sink.write(bufferField, k);
        }
        // This extra sink flush is the only difference from emit.
        sink.flush();
    }

    @Override
    public final boolean isOpen() {
        return !closed;
    }


    @Override
    public final Source getBuffer() {
        return buffer;
    }

    /**
     * Copies array[0] through array[i-1]; the count comes before the array in the parameter list.
     */
    @Override
    public final BufferedSink writeBytesRange(int i, byte[] array) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.write(array, 0, i);
        return drainBuffer();
    }

    @Override
    public final BufferedSink writeLong(long l) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeLong(l);
        return drainBuffer();
    }

    @Override
    public final Timeout timeout() {
        // The timeout belongs to the underlying sink; this wrapper adds none of its own.
        return sink.timeout();
    }

    @Override
    public final void writeFromBuffer(Source source, long byteCount) throws IOException {
        if (closed) {
            Logger4.log("closed");
        } else {
            // Moves byteCount bytes out of source into the buffer before draining.
            buffer.writeFrom(source, byteCount);
            drainBuffer();
        }
    }

    @Override
    public final BufferedSink emit() throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        Source bufferField = buffer;
        long k = bufferField.byteCount;
        if (k > 0L) {
            sink.write(bufferField, k);
        }
        return this;
    }

    @Override
    public final String toString() {
        // Describes the wrapper by its sink, for example buffer( followed by the sink's toString
        // and a closing parenthesis.
        return "buffer(" + sink + ")";
    }

    @Override
    public final BufferedSink writeString(String string) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        // The string is encoded as UTF-8 before draining.
        buffer.writeUtf8(string);
        return drainBuffer();
    }

    @Override
    public final BufferedSink write(byte[] array) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        Source bufferField = buffer;
        bufferField.getClass();
        bufferField.write(array, 0, array.length);
        return drainBuffer();
    }

    @Override
    public final BufferedSink writeByte(int i) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeByte(i);
        return drainBuffer();
    }

    @Override
    public final BufferedSink writeInt(int i) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeInt(i);
        return drainBuffer();
    }

    @Override
    public final BufferedSink writeShort(int i) throws IOException {
        if (closed) {
            Logger4.log("closed");
            return null;
        }
        buffer.writeShort(i);
        return drainBuffer();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
