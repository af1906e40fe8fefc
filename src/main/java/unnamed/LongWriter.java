/*
 * Writes the lowest nbBytes bytes of a long to a ByteSink, most significant byte first.
 */
package unnamed;

import java.io.IOException;

public final class LongWriter {

    public static void writeBigEndian(ByteSink sink, long l, int nbBytes) throws IOException {
        byte[] bytes;
        long l2 = l;
        int nbBytes2 = nbBytes;
        bytes = new byte[nbBytes2];
        // Bytes are collected low-first and then written in reverse: l = 0x0102 with nbBytes 3
        // writes 0x00, 0x01, 0x02. The shift is signed, so for a negative l any bytes beyond the
        // eighth are 0xFF.
        for (int i = 0; i < nbBytes2; i++) {
            bytes[i] = (byte) (255 & l2);
            l2 >>= 8;
        }
        for (int i2 = 0; i2 < nbBytes2; i2++) {
            sink.write(bytes[(nbBytes2 - i2) - 1]);
        }
    }

    public static final class FirstPair {
        public int size;
        public long value;
    }

    public static final class SecondPair {
        public int size;
        public long value;
    }

    public static final class EmptyMarker {

    }
}
