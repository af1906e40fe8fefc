/*
 * Casts the key spec to ji20 and delegates, with the optional Integer, to ui20.p.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetPrimitiveFactory3 implements g040 {
    @Override
    public final r6 a(i120 keySpec, Integer num) throws GeneralSecurityException {
        return ui20.p((ji20) keySpec, num);
    }
}
