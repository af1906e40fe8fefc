/*
 * Builds a MAC primitive from CMAC parameters. It prefers an AES-CMAC implementation from the
 * security provider and otherwise falls back to a wrapper over the raw key bytes alone.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public final class CmacPrimitiveFactory implements Primitive {
    public static final ArrayBundle EMPTY = new ArrayBundle(0, new long[0], new Object[0]);

    public static Primitive create(CmacParams params) throws GeneralSecurityException {
        KeyMaterial keyMaterial = params.key;
        PrimitiveWrapper primitiveWrapper = new PrimitiveWrapper(keyMaterial.secret.toByteArray());
        try {
            Provider securityProvider = ProviderUtils.getSecurityProvider();
            if (securityProvider != null) {
                // The returned Mac is discarded; the call only checks that the provider supports
                // AESCMAC. If it does not, GeneralSecurityException is thrown and the fallback is
                // used.
                Mac.getInstance("AESCMAC", securityProvider);
                return new CompositePrimitive(primitiveWrapper, new AesCmacWrapper(keyMaterial.secret.toByteArray(), securityProvider));
            }
            // A null provider goes through the same catch, so every failure ends in returning the
            // plain wrapper.
            throw new GeneralSecurityException("Conscrypt not available");
        } catch (GeneralSecurityException unused) {
            return primitiveWrapper;
        }
    }
}
