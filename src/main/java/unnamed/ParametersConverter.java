/*
 * PrimitiveFactory that builds a primitive from a key, which must be a ParametersKey or the cast
 * fails.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ParametersConverter implements PrimitiveFactory {
    @Override // unnamed.PrimitiveFactory
    public final Object createPrimitive(Key2 key) throws GeneralSecurityException {
        return PrimitiveKeys.create((ParametersKey) key);
    }
}
