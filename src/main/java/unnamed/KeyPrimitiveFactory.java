/*
 * Builds a primitive from a key: it validates the wrapped proto, gets a key manager for its type
 * URL from the global registry, generates key data from the params and seed, and bundles the two.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyPrimitiveFactory implements PrimitiveFactory {
    @Override
    public final Object createPrimitive(Key2 key) throws GeneralSecurityException {
        KeyProto keyWrapper = ((KeyWrapper) key).proto;
        KeyWrapper.validate(keyWrapper, DefaultHolder.INSTANCE);
        KeyManager keyManager = (KeyManager) PrimitiveRegistry.GLOBAL.getKeyManager(KeyManager.class, keyWrapper.typeUrl).newKey(keyWrapper.value);
        byte[] keyData = KeyGenerator.create(keyWrapper.params, keyWrapper.seed).generate();
        return new KeyBundle(keyManager, keyData);
    }
}
