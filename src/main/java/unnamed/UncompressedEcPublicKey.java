/*
 * Public key type that adds getUEncoding, which returns the key as a byte array.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;

public interface UncompressedEcPublicKey extends Key, PublicKey {
    byte[] getUEncoding();
}
