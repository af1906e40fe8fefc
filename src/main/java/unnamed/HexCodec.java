/*
 * Hex encoding and decoding through one shared HexEncoder. The decode methods pass a string or
 * range to the encoder. encode builds the output itself from the encoder's table. Any exception is
 * rethrown as a DecoderException or EncoderException whose message starts with a fixed prefix and
 * keeps the original cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class HexCodec {

    public static final HexEncoder ENCODER = new HexEncoder();

    public static byte[] decode(String str) {
        try {
            return ENCODER.decodeRange(0, str.length(), str);
        } catch (Exception e) {
            throw new DecoderException(ExceptionMessages.appendMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
    }

    public static byte[] decodePrefix(int i, String str) {
        try {
            // The first two decodeRange arguments are 1 and i here, where decode passes 0 and the
            // string length.
            return ENCODER.decodeRange(1, i, str);
        } catch (Exception e) {
            throw new DecoderException(ExceptionMessages.appendMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
    }

    /**
     * The hex bytes are turned into a String by AsciiStrings.
     */
    public static String encodeToString(int i, int i2, byte[] bArr) {
        return AsciiStrings.fromBytes(encode(i, i2, bArr));
    }

    /**
     * Encodes i2 bytes starting at offset i, writing two table characters per byte. A negative or
     * zero count gives an empty array.
     */
    public static byte[] encode(int i, int i2, byte[] bArr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HexEncoder encoder = ENCODER;
            encoder.getClass();
            if (i2 >= 0) {
                // Input is handled in chunks of at most 36 bytes, so the 72-byte buffer fits one
                // chunk. For example, 40 bytes give a 36-byte chunk and then a 4-byte chunk,
                // writing 72 and then 8 bytes.
                byte[] bArr2 = new byte[72];
                while (i2 > 0) {
                    int chunk = Math.min(36, i2);
                    int end = i + chunk;
                    int written = 0;
                    for (int pos = i; pos < end; pos++) {
                        byte b = bArr[pos];
                        int next = written + 1;
                        // The high nibble is written first, then the low one. For example, byte
                        // 0xAB writes table entry 10 and then table entry 11.
                        bArr2[written] = encoder.encodingTable[(b & 255) >>> 4];
                        written += 2;
                        bArr2[next] = encoder.encodingTable[b & 15];
                    }
                    byteArrayOutputStream.write(bArr2, 0, written);
                    i2 -= chunk;
                    i += chunk;
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            throw new EncoderException(ExceptionMessages.appendMessage(e, new StringBuilder("exception encoding Hex string: ")), e);
        }
    }

    public static byte[] decodeToBytes(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ENCODER.decodeTo(str, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            throw new DecoderException(ExceptionMessages.appendMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
    }
}
