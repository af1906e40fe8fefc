/*
 * Builds a primitive from a key by casting it to AeadKeyProto and passing it to AeadPrimitives.c.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory implements PrimitiveFactory {
    @Override
    public final Object createPrimitive(Key2 p0) throws GeneralSecurityException {
        AeadKeyProto key = (AeadKeyProto) p0;
        return AeadPrimitives.c(key);
    }
}
