/*
 * Casts the given parameters to xg20 and delegates to jh20.p with the id unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetPrimitiveFactory implements g040 {
    @Override
    public final r6 a(i120 parameters, Integer id) throws GeneralSecurityException {
        return jh20.p((xg20) parameters, id);
    }
}
