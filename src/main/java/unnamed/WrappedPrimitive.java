/*
 * Registers a primitive class with the base type and creates keys by forwarding the key format to
 * the delegate's createKey; any GeneralSecurityException from the delegate propagates unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class WrappedPrimitive extends v740 {
    public final CollectionSupplier delegate;

    public WrappedPrimitive(Class primitiveClass, CollectionSupplier delegate) {
        super(primitiveClass);
        this.delegate = delegate;
    }

    @Override
    public final l220 a(i120 keyFormat) throws GeneralSecurityException {
        return this.delegate.createKey(keyFormat);
    }
}
