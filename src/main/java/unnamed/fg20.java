package unnamed;

public final class fg20 {
    public static final y140 a;
    public static final wg20 b;
    public static final v940 c;

    // Constants for the KMS envelope AEAD key type.
    static {
        // Runs once when the class loads, so every caller shares these three instances.
        t150.B();
        a = new y140<>("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", at10.class, 2);
        b = new wg20();
        c = new v940(ui20.class, at10.class, new a5d());
    }
}
