/*
 * Adapts a random-access input to the sequential input interface: reads, peeks, position, end
 * check and close go straight to the wrapped stream, and each unread operation is a rewind by a
 * byte count.
 */
package unnamed;

import java.io.IOException;

public final class StreamDelegate implements SequentialInput {
    public final RandomAccessInput stream;

    public StreamDelegate(RandomAccessInput sourceStream) {
        this.stream = sourceStream;
    }

    // Unreading is done by rewinding the underlying stream
    @Override
    public final void unreadAll(byte[] bArr) throws IOException {
        stream.rewind(bArr.length);
    }

    @Override
    public final void unreadPart(int i, byte[] buffer) throws IOException {
        // Only the count is used: unreadPart(3, buf) moves back 3 bytes whatever buf holds, so
        // later reads return the stream's own bytes, not buf's.
        stream.rewind(i);
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final long getPosition() throws IOException {
        return stream.getPosition();
    }

    @Override
    public final int peek() throws IOException {
        return stream.peek();
    }

    @Override
    public final byte[] readFully(int i) throws IOException {
        return stream.readExactly(i);
    }

    @Override
    public final int read() throws IOException {
        return stream.read();
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        return stream.read(bArr);
    }

    @Override
    public final boolean isEndOfInput() throws IOException {
        return stream.isAtEnd();
    }

    @Override
    public final void unreadByte(int i) throws IOException {
        // Rewinds one byte whatever value i holds.
        stream.rewind(1);
    }
}
