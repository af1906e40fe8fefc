/*
 * Turns a key creation request into a key handle, pairing key data from the format's key manager
 * with the request's random value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveFactoryKeyTemplate implements PrimitiveFactory {
    @Override
    public final Object createPrimitive(Key2 key) throws GeneralSecurityException {
        // Any other key type fails here with ClassCastException.
        KeyCreationRequest request = (KeyCreationRequest) key;
        KmsAeadKeyFormat format = request.format;
        KeyData keyData = KeyManagerRegistry.getKeyManager(format.keyType).createKey(format.keyType);
        RandomSource random = request.random;
        return new KeyHandle(keyData, random.getValue());
    }
}
