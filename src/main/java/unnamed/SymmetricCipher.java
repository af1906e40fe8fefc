/*
 * Pairs encrypt, which turns a Key2 into a SerializedKey, with decrypt for the reverse; either may
 * throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {

    SerializedKey encrypt(Key2 key) throws GeneralSecurityException;

    Key2 decrypt(SerializedKey serializedKey) throws GeneralSecurityException;
}
