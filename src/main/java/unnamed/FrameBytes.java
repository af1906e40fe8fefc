/*
 * Builds small tagged byte frames: one shared empty blob, and five-byte blobs made of a one-byte
 * tag followed by an int.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameBytes {

    public static final ByteBlob EMPTY = ByteBlob.wrap(new byte[0]);

    public static final ByteBlob zeroTagged(int i) {
        // ByteBuffer defaults to big-endian, so zeroTagged(1) gives the bytes 0,0,0,0,1 and
        // oneTagged(1) gives 1,0,0,0,1.
        return ByteBlob.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(i).array());
    }

    public static final ByteBlob oneTagged(int i) {
        return ByteBlob.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(i).array());
    }
}
