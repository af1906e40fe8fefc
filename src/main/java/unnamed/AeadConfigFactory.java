/*
 * Builds a primitive from a serialized key through Primitives.create with a new AeadKeyFactory,
 * but only when the requested class is at10; any other requested class is passed to Errors.fail
 * with a message.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadConfigFactory implements PrimitiveFactory4 {
    @Override
    public final Object getPrimitive(SerializedKey serializedKey, Class cls) throws GeneralSecurityException {
        if (cls == at10.class) {
            return cls.cast(Primitives.create(serializedKey, new AeadKeyFactory()));
        }
        Errors.fail("AeadConfigurationV1 can only create AEADs");
        return null;
    }
}
