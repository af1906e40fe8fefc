/*
 * Subclass of KeyStoreBase adding a getKey method declared to throw KeyStoreException.
 */
package unnamed;

import java.security.Key;
import java.security.KeyStoreException;

public final class KeyStoreKeyProvider extends KeyStoreBase {

    public final Key getKey() throws KeyStoreException {
        throw null;
    }
}
