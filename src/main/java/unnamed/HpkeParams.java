/*
 * Protobuf-lite message holding three HPKE algorithm choices as raw enum numbers. Static setters
 * write each field from an enum's getNumber, and the getters map the stored number back to its
 * enum. dynamicMethod answers the protobuf runtime's requests for new instances, builders, message
 * info, the default instance and a parser. A single default instance is created and registered in
 * the static initializer, and newBuilder and Builder both start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HpkeParams extends GeneratedMessageLite<HpkeParams, HpkeParams.Builder> implements MessageLiteOrBuilder {
    /**
     * Created once in the static block and shared by getDefaultInstance, defaultInstance,
     * newBuilder, Builder and dynamicMethod.
     */
    private static final HpkeParams DEFAULT_INSTANCE;
    /**
     * Volatile and filled lazily under the class lock, so concurrent first calls end up with one
     * parser.
     */
    private static volatile Parser<HpkeParams> PARSER;
    /**
     * Stored as ints; a number with no matching constant stays in its field and reads back as
     * UNRECOGNIZED.
     */
    private int aead_;
    private int kdf_;
    private int kem_;

    public static final class Builder extends GeneratedMessageLite.Builder<HpkeParams, Builder> {
        public Builder() {
            super(HpkeParams.getDefaultInstance());
        }
    }

    public static HpkeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HpkeParams defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores only the constant's number; getAead later rebuilds the constant from that number
     * through its switch.
     */
    public static void setAead(HpkeParams params, AeadAlgorithm aead) {
        params.aead_ = aead.getNumber();
    }

    public static void setKem(HpkeParams params, KemAlgorithm kem) {
        params.kem_ = kem.getNumber();
    }

    public static void setKdf(HpkeParams params, KdfAlgorithm kdf) {
        params.kdf_ = kdf.getNumber();
    }

    public final AeadAlgorithm getAead() {
        AeadAlgorithm result;
        switch (this.aead_) {
            case 0:
                result = AeadAlgorithm.AEAD_UNKNOWN;
                break;
            case 1:
                result = AeadAlgorithm.AES_128_GCM;
                break;
            case 2:
                result = AeadAlgorithm.AES_256_GCM;
                break;
            case 3:
                result = AeadAlgorithm.CHACHA20_POLY1305;
                break;
            default:
                result = null;
                break;
        }
        // For example, an aead_ of 9 falls to the default branch, yields null, and is reported as
        // UNRECOGNIZED instead.
        return result == null ? AeadAlgorithm.UNRECOGNIZED : result;
    }

    public final KdfAlgorithm getKdf() {
        KdfAlgorithm result;
        switch (this.kdf_) {
            case 0:
                result = KdfAlgorithm.KDF_UNKNOWN;
                break;
            case 1:
                result = KdfAlgorithm.HKDF_SHA256;
                break;
            case 2:
                result = KdfAlgorithm.HKDF_SHA384;
                break;
            case 3:
                result = KdfAlgorithm.HKDF_SHA512;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? KdfAlgorithm.UNRECOGNIZED : result;
    }

    public final KemAlgorithm getKem() {
        KemAlgorithm result;
        switch (this.kem_) {
            case 0:
                result = KemAlgorithm.KEM_UNKNOWN;
                break;
            case 1:
                result = KemAlgorithm.DHKEM_X25519_HKDF_SHA256;
                break;
            case 2:
                result = KemAlgorithm.DHKEM_P256_HKDF_SHA256;
                break;
            case 3:
                result = KemAlgorithm.DHKEM_P384_HKDF_SHA384;
                break;
            case 4:
                result = KemAlgorithm.DHKEM_P521_HKDF_SHA512;
                break;
            case 5:
                result = KemAlgorithm.X_WING;
                break;
            case 6:
                result = KemAlgorithm.ML_KEM768;
                break;
            case 7:
                result = KemAlgorithm.ML_KEM1024;
                break;
            default:
                result = null;
                break;
        }
        // Only numbers 0 through 7 have constants here; any other value, including a negative one,
        // reads as UNRECOGNIZED.
        return result == null ? KemAlgorithm.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then subtracting one cancel out, so the table is indexed by the ordinal
        // itself; ordinal 0 reads ordinalMapping[0].
        int i = methodToInvoke.ordinal() + 1;
        switch (ProtoKindMapping.ordinalMapping[i - 1]) {
            case 1:
                return new HpkeParams();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked: the unlocked read skips locking once PARSER is set, and the
                // second read inside the lock stops a second parser from being built.
                Parser<HpkeParams> parser = PARSER;
                if (parser == null) {
                    synchronized (HpkeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        // Registering the default instance lets the protobuf runtime look it up from the class.
        HpkeParams hpkeParams = new HpkeParams();
        DEFAULT_INSTANCE = hpkeParams;
        GeneratedMessageLite.registerDefaultInstance(HpkeParams.class, hpkeParams);
    }
}
