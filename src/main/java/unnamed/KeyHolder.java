/*
 * Mutable holder for one EC private key, which stays null until a caller assigns privateKey.
 */
package unnamed;

import java.security.interfaces.ECPrivateKey;

public final class KeyHolder {
    public ECPrivateKey privateKey;
}
