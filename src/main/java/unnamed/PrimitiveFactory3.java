/*
 * Base for factories that turn a key of type KeyT into a primitive of type PrimitiveT, holding
 * both runtime classes in final fields; subclasses implement createPrimitive, which may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory3<KeyT extends CryptoKey, PrimitiveT> {

    public PrimitiveFactory3(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    public PrimitiveFactory3() {
        throw null;
    }

    public final Class<KeyT> keyClass;
    public final Class<PrimitiveT> primitiveClass;

    public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}
