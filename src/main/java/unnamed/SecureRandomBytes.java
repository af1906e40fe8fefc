/*
 * Returns fresh arrays of random bytes filled by the SecureRandom from the shared provider; a
 * numBytes of zero yields an empty array.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomBytes {
    public static final SecureRandomProvider SECURE_RANDOM = new SecureRandomProvider();

    public static byte[] randomBytes(int numBytes) {
        byte[] randomBytes = new byte[numBytes];
        ((SecureRandom) SECURE_RANDOM.get()).nextBytes(randomBytes);
        return randomBytes;
    }
}
