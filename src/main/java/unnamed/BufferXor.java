package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class BufferXor {
    /**
     * Stores {@code input1} xor {@code input2} into {@code output}. {@code output}, {@code input1} and
     * {@code input2} must have at least {@code length} remaining bytes available.
     *
     * @param output destination.
     * @param input1 source 1.
     * @param input2 source 2.
     * @param length how many bytes to read from source.
     */
    public static final void xorInto(ByteBuffer output, ByteBuffer input1, ByteBuffer input2, int length) {
        if (length < 0
                || input1.remaining() < length
                || input2.remaining() < length
                || output.remaining() < length) {
            Logger2.illegalArgument("That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses.");
            return;
        }

        for (int i = 0; i < length; i++) {
            output.put((byte) (input1.get() ^ input2.get()));
        }
    }

    /**
     * Stores and returns a new byte[] with {@code length} bytes where each byte is the result of {@code x} xor {@code
     * y}.
     */
    public static final byte[] xorBytes(
            int offset, int length, byte[] x, byte[] y) {

        byte[] result = null;
        if (length < 0 || x.length - length < offset || y.length - length < 0) {
            Logger2.illegalArgument("That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses.");
            return null;
        }
        result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (x[i + offset] ^ y[i]);
        }
        return result;
    }

    /**
     * Stores and returns a new byte[] with length {@code x.length} where each byte is the result of {@code x xor
     * y}.
     */
    public static final byte[] xorBytesSameLength(byte[] x, byte[] y) {
        byte[] result = null;
        if (x.length != y.length) {
            Logger2.illegalArgument("The lengths of x and y should match.");
            return null;
        }
        result = BufferXor.xorBytes(0, x.length, x, y);
        return result;
    }

    /**
     * Returns the concatenation of all the byte arrays received as input. If the total size of all the byte arrays is
     * greater than {@code Integer.MAX_VALUE} then throws a {@code GeneralSecurityException}.
     */
    public static byte[] concatenate(byte[]... input) throws GeneralSecurityException {
        int size = 0;
        for (byte[] piece : input) {
            if (size > Integer.MAX_VALUE - piece.length) {
                SecurityErrors.fail("exceeded size limit");
                return null;
            }
            size += piece.length;
        }
        byte[] concat = new byte[size];
        int offset = 0;
        for (byte[] piece : input) {
            System.arraycopy(piece, 0, concat, offset, piece.length);
            offset += piece.length;
        }
        return concat;
    }
}
