/*
 * Reads big-endian values in sequence from an in-memory byte array, advancing one shared position
 * cursor. Single-byte reads return -1 at the end. The multi-byte and checked reads turn that -1
 * into an end-of-file error through EofErrors.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayReader {
    public final byte[] buffer;
    public int position;

    public ByteArrayReader(byte[] buffer) {
        this.position = 0;
        this.buffer = buffer;
    }

    /**
     * 预览指定索引的字节（不消耗数据）
     */
    public final int peekByte(int index) throws IOException {
        int value = -1;
        try {
            // Masking with 0xFF keeps the value in 0..255, so -1 survives only when the index is
            // out of range and the exception is swallowed.
            value = buffer[position + index] & 0xFF;
        } catch (RuntimeException ignored) {
        }
        if (value < 0) {
            EofErrors.throwEof();
            return 0;
        } else {
            return value;
        }
    }

    /**
     * 读取下一个无符号字节（0-255）
     */
    public final int readUnsignedByte() {
        try {
            int result = buffer[position] & 0xFF;
            position += 1;
            return result;
        } catch (RuntimeException ignored) {
            // Returns -1 instead of throwing at the end, and position is left unchanged in that
            // case.
            return -1;
        }
    }

    /**
     * 跳过一个字节
     */
    public final void skipByte() throws IOException {
        try {
            // Reading the element forces a bounds check. At the end the exception is swallowed and
            // position does not advance.
            byte skipped = buffer[position];
            position += 1;
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * 读取指定长度的字节数组
     */
    public final byte[] readBytes(int length) throws IOException {
        // A negative length is rejected before the bounds test, because that test passes for any
        // negative value.
        if (length < 0) {
            ArgumentErrors.fail("length is negative");
        } else if (buffer.length - position >= length) {
            byte[] result = new byte[length];
            System.arraycopy(buffer, position, result, 0, length);
            position += length;
            return result;
        } else {
            EofErrors.throwEof();
        }
        return null;
    }

    /**
     * 读取4字节大端序整数（Big-Endian）
     */
    public final int readInt() throws IOException {
        int byte0 = readUnsignedByte();
        int byte1 = readUnsignedByte();
        int byte2 = readUnsignedByte();
        int byte3 = readUnsignedByte();
        // The OR of the four reads is negative only if some read returned -1, since valid bytes
        // are 0..255. Bytes read before the end stay consumed. Example: bytes 01 02 03 04 give
        // 0x01020304.
        if ((byte0 | byte1 | byte2 | byte3) < 0) {
            EofErrors.throwEof();
            return 0;
        } else {
            return (byte0 << 24) | (byte1 << 16) | (byte2 << 8) | byte3;
        }
    }

    /**
     * 读取一个无符号字节，已到末尾时报错
     */
    public final int readVarint() throws IOException {
        int value = readUnsignedByte();
        if (value < 0) {
            EofErrors.throwEof();
            return 0;
        }
        return value;
    }

    /**
     * 读取2字节大端序无符号短整数
     */
    public final int readUnsignedShort() throws IOException {
        int byte0 = readUnsignedByte();
        int byte1 = readUnsignedByte();
        if ((byte0 | byte1) < 0) {
            EofErrors.throwEof();
            return 0;
        } else {
            // Example: bytes 0x12 0x34 give 0x1234, which is 4660.
            return (byte0 << 8) | byte1;
        }
    }
}
