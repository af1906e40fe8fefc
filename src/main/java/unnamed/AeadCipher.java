/*
 * Declares encrypting bytes from an offset with extra data, and reporting the IV length.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] encrypt(byte[] input, int offset, byte[] extra) throws GeneralSecurityException;

    int getIvLength();
}
