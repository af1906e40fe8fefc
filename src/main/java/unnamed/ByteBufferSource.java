/*
 * Feeds a ByteBuffer slice into a sink, at most j bytes per M1 call, and returns -1 once every
 * byte has been consumed.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements u5v {
    public final int capacity;
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // The slice starts at the caller's position, so capacity is the count of bytes remaining
        // there.
        this.buffer = byteBuffer.slice();
        this.capacity = this.buffer.capacity();
    }

    @Override
    public final long M1(iv3 sink, long j) throws IOException {
        if (this.buffer.position() == this.capacity) {
            return -1L;
        }
        int position = (int) (((long) this.buffer.position()) + j);
        ByteBuffer byteBuffer = this.buffer;
        int i = this.capacity;
        // Clamps the new limit: position 40, j 30, capacity 100 sets the limit to 70; j 100 sets
        // it to 100.
        if (position > i) {
            position = i;
        }
        ((Buffer) byteBuffer).limit(position);
        return sink.write(this.buffer);
    }

    @Override
    public final nsw q() {
        return nsw.d;
    }

    @Override
    public void close() {

    }
}
