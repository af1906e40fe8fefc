/*
 * Splits a byte buffer into typed chunks and reads the leading bits of one chunk to set
 * hasKeyFrame. splitChunks walks a read-only view, so the caller's buffer keeps its position. Each
 * Chunk gets a duplicate view that is limited to its payload and shares the input's bytes.
 * FrameHeader copies up to four bytes of such a chunk into a BitReader, and checkOrThrow raises
 * ChunkParseException when it is given true.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ChunkParser {
    public static final class Chunk {
        public final ByteBuffer buffer;
        public final int type;

        public Chunk(int i, ByteBuffer byteBuffer) {
            this.type = i;
            this.buffer = byteBuffer;
        }
    }

    public static final class ChunkParseException extends Exception {
    }

    public static final class FrameHeader {
        public final boolean hasKeyFrame;

        public FrameHeader(HeaderSource headerSource, Chunk chunk) throws ChunkParseException {
            boolean f;
            int i = chunk.type;
            ByteBuffer byteBuffer = chunk.buffer;
            Assertions2.check(i == 6 || i == 3);
            // Copying through a read-only view leaves the chunk's position unchanged; a two-byte
            // payload gives a two-byte array and reader.
            byte[] bArr = new byte[Math.min(4, byteBuffer.remaining())];
            byteBuffer.asReadOnlyBuffer().get(bArr);
            BitReader bitReader = new BitReader(bArr, bArr.length);
            headerSource.getClass();
            ChunkParser.checkOrThrow(false);
            boolean z = true;
            // When readBit returns true, hasKeyFrame is false and no further bits are read.
            if (bitReader.readBit()) {
                this.hasKeyFrame = false;
                return;
            }
            int g = bitReader.readBits(2);
            boolean f2 = bitReader.readBit();
            ChunkParser.checkOrThrow(false);
            // A false flag after the two-bit value g sets hasKeyFrame to true.
            if (!f2) {
                this.hasKeyFrame = true;
                return;
            }
            if (g == 3 || g == 0) {
                f = true;
            } else {
                f = bitReader.readBit();
            }
            bitReader.skip();
            ChunkParser.checkOrThrow(!false);
            if (bitReader.readBit()) {
                ChunkParser.checkOrThrow(!false);
                bitReader.skip();
            }
            ChunkParser.checkOrThrow(false);
            if (g != 3) {
                bitReader.skip();
            }
            bitReader.skipBits(0);
            if (g != 2 && g != 0 && !f) {
                bitReader.skipBits(3);
            }
            int i2 = 255;
            if (g != 3 && g != 0) {
                i2 = bitReader.readBits(8);
            }
            if (i2 == 0) {
                z = false;
            }
            this.hasKeyFrame = z;
        }
    }

    public static final class HeaderSource {
    }

    /**
     * Throws when the argument is true, so callers pass the failure condition rather than the
     * success one.
     */
    public static void checkOrThrow(boolean z) throws ChunkParseException {
        if (z) {
            throw new ChunkParseException();
        }
    }

    public static ArrayList splitChunks(ByteBuffer byteBuffer) {
        ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
        ArrayList arrayList = new ArrayList();
        while (asReadOnlyBuffer.hasRemaining()) {
            byte b = asReadOnlyBuffer.get();
            // The type is header bits 3 to 6. Header 0x32 gives (0x32 >> 3) & 15 = 6, with bit 2
            // clear and bit 1 set.
            int i = (b >> 3) & 15;
            if ((b & 4) != 0) {
                asReadOnlyBuffer.get();
            }
            // With header bit 1 clear no length is stored, and the chunk takes every remaining
            // byte.
            int remaining = asReadOnlyBuffer.remaining();
            if ((b & 2) != 0) {
                // Length is a little-endian base-128 varint of up to 8 bytes.
                remaining = 0;
                for (int i2 = 0; i2 < 8; i2++) {
                    // Bytes 0x81 0x01 give 1 | (1 << 7) = 129; a cut-off field makes get() throw
                    // BufferUnderflowException.
                    byte b2 = asReadOnlyBuffer.get();
                    remaining |= (b2 & Byte.MAX_VALUE) << (i2 * 7);
                    if ((b2 & 128) == 0) {
                        break;
                    }
                }
            }
            ByteBuffer duplicate = asReadOnlyBuffer.duplicate();
            ((Buffer) duplicate).limit(asReadOnlyBuffer.position() + remaining);
            arrayList.add(new Chunk(i, duplicate));
            ((Buffer) asReadOnlyBuffer).position(asReadOnlyBuffer.position() + remaining);
        }
        return arrayList;
    }
}
