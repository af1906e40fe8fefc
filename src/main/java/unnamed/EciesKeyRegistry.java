/*
 * A static holder that builds, once at class initialisation, two v940 instances, each pairing a
 * primitive class with its proto class. It also builds type descriptors for the ECIES AEAD HKDF
 * private and public key protos, plus a pf30 instance.
 */
package unnamed;

public final class EciesKeyRegistry {
    public static final v940 privateKeyManager;

    public static final v940 publicKeyManager;

    public static final PrivateKeyTypeInfo privateKeyTypeInfo;

    public static final PublicKeyTypeInfo publicKeyTypeInfo;

    public static final pf30 templates;

    static {
        privateKeyManager = new v940(EciesPrivateKeyPrimitive.class, EciesPrivateKeyProto.class, new KeyPrimitiveFactory2());
        publicKeyManager = new v940(EciesPublicKeyPrimitive.class, EciesPublicKeyProto.class, new xe30());
        // This runs before the type infos that name the proto classes are created.
        EciesProtoRegistry.ensureInitialized();
        privateKeyTypeInfo = new PrivateKeyTypeInfo<>("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", EciesPrivateKeyProto.class, 3);
        ImageProto.parser();
        publicKeyTypeInfo = new PublicKeyTypeInfo<>("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", EciesPublicKeyProto.class, 4);
        templates = new pf30();
    }
}
