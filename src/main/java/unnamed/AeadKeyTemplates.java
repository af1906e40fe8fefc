/*
 * Builds, in one static initializer, the constants for a single AEAD key type: a binding from the
 * key class to the AEAD primitive, a key manager entry, a key creator, a primitive factory and a
 * FIPS requirement level.
 */
package unnamed;

/** Constants for the AES-CTR-HMAC AEAD key type. */
public final class AeadKeyTemplates {

  public static final PrimitiveBinding TEMPLATE_AES_CTR_HMAC;

  public static final KeyManagerEntry TYPE_URL;

  public static final AeadKeyCreator KEY_CREATOR;

  public static final AeadPrimitiveFactory PRIMITIVE_FACTORY;

  public static final FipsCompatibility BORINGCRYPTO_REQUIREMENT;

  static {
    TEMPLATE_AES_CTR_HMAC =
        new PrimitiveBinding(CtrHmacAeadKey.class, AeadPrimitive.class, new CtrHmacAeadFactory());
    AeadProtoSetup.initialize();
    // Despite its name, TYPE_URL holds a KeyManagerEntry, which pairs the type URL string with
    // AeadPrimitive.class and the number 2.
    TYPE_URL =
        new KeyManagerEntry<>("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", AeadPrimitive.class, 2);
    KEY_CREATOR = new AeadKeyCreator();
    PRIMITIVE_FACTORY = new AeadPrimitiveFactory();
    BORINGCRYPTO_REQUIREMENT = FipsRules.Levels.ALGORITHM_REQUIRES_BORINGCRYPTO;
  }
}
