/*
 * Makes random tokens from 16 bytes of one shared SecureRandom, Base64-encoded with flags 11
 * (URL_SAFE, NO_WRAP, NO_PADDING), which gives 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

public final class RandomTokenGenerator {
    public static final SecureRandom RANDOM = new SecureRandom();

    public static String generateToken() {
        byte[] bArr = new byte[16];
        RANDOM.nextBytes(bArr);
        return Base64.encodeToString(bArr, 11);
    }
}
