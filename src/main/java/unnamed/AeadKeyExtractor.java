/*
 * Returns the key material of a WrappedKey after validating it against the default holder.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyExtractor implements KeyMaterialExtractor {
    @Override // unnamed.KeyMaterialExtractor
    public final KeyMaterial extract(Key2 key) throws GeneralSecurityException {
        // Any key that is not a WrappedKey fails here with ClassCastException.
        KeyMaterial material = ((WrappedKey) key).material;
        WrappedKey.validate(material, DefaultHolder.INSTANCE);
        return material;
    }
}
