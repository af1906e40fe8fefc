/*
 * Casts the given key to ag30 and returns e550.b for it; a key of any other type throws
 * ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyPrimitiveFactory2 implements b940 {
    @Override
    public final Object a(r6 key) throws GeneralSecurityException {
        return e550.b((ag30) key);
    }
}
