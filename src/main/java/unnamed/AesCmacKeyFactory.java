/*
 * Builds AES-CMAC keys from a key format: only 32-byte formats are accepted, and the built key
 * carries the format, a variant derived from the size and the caller's ID requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCmacKeyFactory implements KeyCreator {
    @Override // unnamed.KeyCreator
    public final CryptoKey createKey(KeyParameters keyFormat, Integer num) throws GeneralSecurityException {
        AesCmacKeySpec aesCmacKeyFormat = (AesCmacKeySpec) keyFormat;
        // Any other size goes to ConfigErrors.fail, and the null return is reached only if that
        // call returns normally.
        if (aesCmacKeyFormat.size != 32) {
            ConfigErrors.fail("AesCmacKey size wrong, must be 32 bytes");
            return null;
        }
        AesCmacKeyBuilder.Builder builder = new AesCmacKeyBuilder.Builder();
        builder.variant = null;
        builder.idRequirement = null;
        builder.keySpec = aesCmacKeyFormat;
        KeyVariant keyVariant = LocaleHolder.of(aesCmacKeyFormat.size);
        builder.variant = keyVariant;
        builder.idRequirement = num;
        return builder.build();
    }
}
