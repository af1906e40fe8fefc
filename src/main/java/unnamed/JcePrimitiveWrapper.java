/*
 * Adapts a JcePrimitiveFactory to PrimitiveSupplier: get forwards the name to the factory's create
 * with a null second argument and passes through any GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class JcePrimitiveWrapper<JcePrimitiveT> implements PrimitiveSupplier<JcePrimitiveT> {
    public final JcePrimitiveFactory<JcePrimitiveT> delegate;

    public JcePrimitiveWrapper(JcePrimitiveFactory jcePrimitiveFactory) {
        this.delegate = jcePrimitiveFactory;
    }

    @Override
    public final JcePrimitiveT get(String str) throws GeneralSecurityException {
        return this.delegate.create(str, null);
    }
}
