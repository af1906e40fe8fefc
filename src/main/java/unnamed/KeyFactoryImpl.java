/*
 * Builds a SymmetricKey by filling a builder with the given KeyParameters, the optional id
 * requirement and key bytes from LocaleHolder.of sized by spec.keySize.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactoryImpl implements KeyFactory2 {

    @Override
    public final Key2 createKey(KeySpec2 keySpec, Integer idRequirement) throws GeneralSecurityException {
        // Any other KeySpec2 type throws ClassCastException.
        KeyParameters spec = (KeyParameters) keySpec;
        SymmetricKey.Builder builder = new SymmetricKey.Builder();
        builder.keyBytes = null;
        builder.parameters = spec;
        builder.idRequirement = idRequirement;
        builder.keyBytes = LocaleHolder.of(spec.keySize);
        return builder.build();
    }
}
