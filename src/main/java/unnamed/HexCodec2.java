/*
 * Hex-encodes a range of bytes with the shared HexEncoder's table, and decodes hex strings through
 * that encoder's decode routine. Any exception in either direction is wrapped in a codec-specific
 * exception that keeps the cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class HexCodec2 {
    public static final HexEncoder hexCodec = new HexEncoder();

    public static byte[] encode(int offset, int length, byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] table = HexCodec2.hexCodec.encodingTable;
            for (int index = offset; index < offset + length; index++) {
                byte b = data[index];
                // Masking with 255 first stops a negative byte from producing a huge index. For
                // example, byte 0xA5 (-91) gives a high nibble of 10 and a low nibble of 5, and
                // they are written in that order.
                byteArrayOutputStream.write(table[(b & 255) >>> 4]);
                byteArrayOutputStream.write(table[b & 15]);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            throw new HexEncodingException(ErrorText.appendMessage(e, new StringBuilder("exception encoding Hex string: ")), e);
        }
    }

    public static byte[] decode(String hex) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HexCodec2.hexCodec.decode(hex, byteArrayOutputStream);
        } catch (Exception e) {
            throw new HexDecodingException(ErrorText.appendMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
        return byteArrayOutputStream.toByteArray();
    }
}
