package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds a primitive from a legacy key. It checks access, looks up the KeyPrimitive for the key's
 * type URL in the global registry, and wraps it with the output prefix derived from the key's
 * prefix type and id requirement.
 */
public final class KeysetPrimitiveFactory2 implements PrimitiveFactory {

  @Override
  public final Object createPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
    KeySerialization key = ((LegacyCryptoKey)cryptoKey).serialization;
    LegacyCryptoKey.checkAccess(key, DefaultHolder.INSTANCE);
    KeyPrimitive primitive = (KeyPrimitive)KeyManagerRegistry.GLOBAL.lookup(KeyPrimitive.class, key.typeUrl).getPrimitive(key.value);
    PrefixType prefixType = key.prefixType;
    // The prefix size and prefix bytes both come from the same prefix type, so DelegatingSource
    // receives a consistent length and content.
    int prefixSize = OutputPrefix.size(prefixType);
    byte[] prefix = OutputPrefix.forKey(prefixType, key.idRequirement).toBytes();
    return new DelegatingSource(primitive, prefixSize, prefix);
  }
}
