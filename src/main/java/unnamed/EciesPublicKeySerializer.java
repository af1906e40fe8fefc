package unnamed;

import java.security.GeneralSecurityException;

public final class EciesPublicKeySerializer implements n140 {
    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    @Override
    public n120 a(Key2 key) throws GeneralSecurityException {
        qg30 qg = (qg30) key;
        return n120.a("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", do30.d(qg).c(), g220.e, do30.b(qg.a.d_3), qg.e);
    }
}
