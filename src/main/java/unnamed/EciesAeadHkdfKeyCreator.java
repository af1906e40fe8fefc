/*
 * Orders packed long values and creates ECIES-AEAD-HKDF private-key data. In a packed long, bits
 * 32-63 hold a float, bit 0 holds the first flag and bit 1 holds the second. a builds an ou40
 * around the private key from do30.e(keyFormat), serializes it, and returns it with the
 * EciesAeadHkdfPrivateKey type URL and the output prefix.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.GeneratedMessageLite;

@unj
public final class EciesAeadHkdfKeyCreator implements c840 {
    /**
     * A value with the first flag set sorts before one without it. Otherwise the floats are
     * compared, unless both are non-negative and their second flags differ, in which case the one
     * with the second flag sorts first. Example: equal floats 1.0, only j has bit 1 set, so the
     * result is -1.
     */
    public static final int compareFloatBits(long j, long j2) {
        boolean firstFlag = hasFirstFlag(j);
        if (firstFlag != hasFirstFlag(j2)) {
            return firstFlag ? -1 : 1;
        }
        int signum = (int) Math.signum(floatValueOf(j) - floatValueOf(j2));
        return (!(Math.min(floatValueOf(j), floatValueOf(j2)) < 0.0f) && hasSecondFlag(j) != hasSecondFlag(j2)) ? hasSecondFlag(j) ? -1 : 1 : signum;
    }

    public static final float floatValueOf(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean hasSecondFlag(long j) {
        return (j & 2) != 0;
    }

    public static final boolean hasFirstFlag(long j) {
        return (j & 1) != 0;
    }

    @Override
    public l220 a(i120 keySpec) throws GeneralSecurityException {
        ef30 keyFormat = (ef30) keySpec;
        a220 outputPrefix = do30.b(keyFormat.d_3);
        GeneratedMessageLite.Builder builder = ou40.v();
        vu40 privateKey = do30.e(keyFormat);
        builder.f();
        ou40.x((ou40) builder.b, privateKey);
        return l220.a("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", ((ou40) builder.e()).c(), outputPrefix);
    }
}
