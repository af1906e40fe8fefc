/*
 * Computes the SHA-256 digest of a byte array and joins its 32 bytes with no separator, each
 * formatted by HexByteFormatter.
 */
package unnamed;

import java.security.MessageDigest;

public final class Sha256Hasher implements HashFunction {
    public static final String sha256Hex(byte[] bytes) {
        try {
            // A null array fails here with NullPointerException before any hashing.
            bytes.getClass();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            digest.getClass();
            return ArrayUtils2.joinToString(digest, "", new HexByteFormatter(2), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
