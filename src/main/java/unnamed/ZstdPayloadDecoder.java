/*
 * Checks and decompresses a Base64 string that holds a four-byte length header followed by a zstd
 * frame. Null or empty input returns at once. Bad Base64, fewer than four bytes, a negative
 * length, or a header that disagrees with the frame size is each reported and ends the call. Only
 * a decompressed size that differs from the header throws.
 */
package unnamed;

import com.github.luben.zstd.Zstd;
import com.github.luben.zstd.ZstdDecompressCtx;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class ZstdPayloadDecoder {
    public static void decodeAndDecompress(String str) throws IllegalArgumentException, RuntimeException {
        if (str == null || str.length() == 0) {
            return;
        }
        byte[] decoded;
        try {
            // Uses the basic Base64 alphabet, so URL-safe characters or line breaks fail here and
            // are reported.
            decoded = Base64.getDecoder().decode(str);
        } catch (IllegalArgumentException e) {
            ExceptionReporter.a("Invalid Base64 input", e);
            return;
        }
        if (decoded.length >= 4) {
            // The first four bytes hold the big-endian uncompressed length.
            int originalLength = ((decoded[0] & 0xff) << 24) | ((decoded[1] & 0xff) << 16) | ((decoded[2] & 0xff) << 8) | (decoded[3] & 0xff);
            // A first byte of 0x80 or more sets the sign bit, giving a negative int that is
            // rejected; bytes 00 00 01 2C give 300.
            if (originalLength < 0) {
                ErrorReporter.a("Invalid original length: " + originalLength);
                return;
            }
            int length = decoded.length - 4;
            byte[] compressed = new byte[length];
            System.arraycopy(decoded, 4, compressed, 0, length);
            // The length in the header must agree with the content size recorded in the zstd frame.
            long frameContentSize = Zstd.decompressedSize(compressed);
            if (frameContentSize != originalLength) {
                ErrorReporter.a("Original length " + originalLength + " does not match frame content size " + frameContentSize);
                return;
            }
            byte[] output = new byte[originalLength];
            int ignored = Zstd.a;
            // The context is closed on both the normal and the exception path, and any exception
            // from decompression is rethrown after closing.
            ZstdDecompressCtx zstdDecompressCtx = new ZstdDecompressCtx();
            int written;
            try {
                written = zstdDecompressCtx.e(output, compressed);
            } catch (Throwable th) {
                zstdDecompressCtx.close();
                throw th;
            }
            long result = written;
            zstdDecompressCtx.close();
            // An error code is passed to ToastLogger.b by name, while a result that differs from
            // the header length throws RuntimeException.
            if (Zstd.isError(result)) {
                ToastLogger.b("Zstd decompress error: " + Zstd.getErrorName(result));
            } else if (result != originalLength) {
                throw new RuntimeException("Decompressed size mismatch: expected " + originalLength + ", got " + result);
            } else {
                new String(output, StandardCharsets.UTF_8);
            }
        } else {
            ErrorReporter.a("Compressed data too short, need >= 4 bytes");
        }
    }
}
