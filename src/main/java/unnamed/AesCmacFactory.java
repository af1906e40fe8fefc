/*
 * Builds an AES-CMAC factory only while the non-FIPS algorithm flag is enabled. It first checks
 * that the provider offers "AESCMAC", then runs the key parameters' validator and builds an AES
 * key spec from the key bytes. With the flag off, it reports failure through FipsMode.fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacFactory implements PrimitiveFactory {

    public static AesCmacFactory create(AesCmacKey key, Provider provider) throws GeneralSecurityException {
        AesCmacFactory factory = new AesCmacFactory();

        if (FipsConfig.Flags.ALGORITHM_NOT_FIPS.isEnabled()) {
            try {
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                // The missing-algorithm error is rethrown as a GeneralSecurityException, keeping
                // the original as its cause.
                throw new GeneralSecurityException("AES-CMAC not available.", e);
            }
            key.parameters.validator();
            new SecretKeySpec(key.keyMaterial.bytes.toByteArray(), "AES");
            return factory;
        } else {
            FipsMode.fail("Cannot use AES-CMAC in FIPS-mode.");
        }
        return null;
    }
}
