/*
 * Reads and writes little-endian 16-, 32- and 64-bit integers, either in byte arrays or through
 * streams. Static helpers convert between values and bytes. Instance methods reuse the instance's
 * 2-, 4- and 8-byte scratch arrays, so calls on one instance must not overlap.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class LittleEndianIo {
    public final byte[] twoBytes;
    public final byte[] fourBytes;
    public final byte[] eightBytes;

    public LittleEndianIo() {
        twoBytes = new byte[2];
        fourBytes = new byte[4];
        eightBytes = new byte[8];
    }

    public static void readFully(InputStream is, byte[] data, int length) throws IOException {
        // Fails through ErrorHelper.fail when StreamHelper.read returns a count other than length,
        // for example when the stream ends early.
        if (StreamHelper.read(is, data, 0, length) != length) {
            ErrorHelper.fail("Could not fill buffer");
        }
    }

    /**
     * Each byte is masked with 0xFF before shifting so negative bytes do not sign-extend. For
     * example, bytes 0x78 0x56 0x34 0x12 give 0x12345678, and a last byte of 0x80 or more yields a
     * negative int.
     */
    public static int readIntLE(int startIndex, byte[] data) {
        int byte0 = (data[startIndex] & 0xFF);
        int byte1 = (data[startIndex + 1] & 0xFF) << 8;
        int byte2 = (data[startIndex + 2] & 0xFF) << 16;
        int byte3 = (data[startIndex + 3] & 0xFF) << 24;
        return byte0 | byte1 | byte2 | byte3;
    }

    /**
     * The result is unsigned, from 0 to 65535; bytes 0x34 0x12 give 0x1234.
     */
    public static int readShortLE(int startIndex, byte[] data) {
        int low = data[startIndex] & 0xFF;
        int high = (data[startIndex + 1] & 0xFF) << 8;
        return low | high;
    }

    /**
     * Always writes data[0] through data[3], lowest byte first, so data needs at least four
     * elements.
     */
    public static void writeIntLE(int value, byte[] data) {
        data[0] = (byte) value;
        data[1] = (byte) (value >>> 8);
        data[2] = (byte) (value >>> 16);
        data[3] = (byte) (value >>> 24);
    }

    public static void writeLongLE(long value, byte[] data) {
        data[0] = (byte) (value);
        data[1] = (byte) (value >>> 8);
        data[2] = (byte) (value >>> 16);
        data[3] = (byte) (value >>> 24);
        data[4] = (byte) (value >>> 32);
        data[5] = (byte) (value >>> 40);
        data[6] = (byte) (value >>> 48);
        data[7] = (byte) (value >>> 56);
    }

    public final int readInt(InputStream is) throws IOException {
        var buffer = fourBytes;
        readFully(is, buffer, 4);
        return readIntLE(0, buffer);
    }

    /**
     * Assembles the value from byte 7 down, shifting left by 8 before each lower byte is added.
     * For example, 0x01 followed by seven zero bytes gives 1.
     */
    public final long readLongLE(int startIndex, byte[] data) {
        // Bytes past the end of data are read as zero.
        if (data.length - startIndex < 8) {
            Arrays.fill(eightBytes, (byte) 0x00);
        }

        // startIndex must not exceed data.length, because a negative copy length makes arraycopy
        // throw.
        System.arraycopy(data, startIndex, eightBytes, 0, Math.min(data.length - startIndex, 8));

        long bits7 = ((long) eightBytes[7] & 0xFF) << 8;
        long bits6 = ((bits7 | (eightBytes[6] & 0xFF)) << 8);
        long bits5 = ((bits6 | (eightBytes[5] & 0xFF)) << 8);
        long bits4 = ((bits5 | (eightBytes[4] & 0xFF)) << 8);
        long bits3 = ((bits4 | (eightBytes[3] & 0xFF)) << 8);
        long bits2 = ((bits3 | (eightBytes[2] & 0xFF)) << 8);
        long bits1 = ((bits2 | (eightBytes[1] & 0xFF)) << 8);
        return bits1 | (eightBytes[0] & 0xFF);
    }

    public final void writeInt(OutputStream os, int v) throws IOException {
        var buffer = fourBytes;
        writeIntLE(v, buffer);
        os.write(buffer);
    }

    public final void writeLong(OutputStream os, long v) throws IOException {
        var buffer = eightBytes;
        writeLongLE(v, buffer);
        os.write(buffer);
    }

    /**
     * Writes the low byte of v and then its next byte, dropping higher bits, so 0x12345 is written
     * as 0x45 0x23.
     */
    public final void writeShort(ByteArrayOutputStream os, int v) throws IOException {
        var buffer = twoBytes;
        buffer[0] = (byte) v;
        buffer[1] = (byte) (v >>> 8);
        os.write(buffer);
    }
}
