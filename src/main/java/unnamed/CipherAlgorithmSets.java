/*
 * Keeps a constant base value and, in its static initializer, fills four local sets of cipher
 * identifiers: one for DES, DESEDE and further encryption ids, and three grouped under the names
 * for 384, 256 and 192 key lengths.
 */
package unnamed;

import java.util.HashSet;

public final class CipherAlgorithmSets {
    public static final int baseValue;

    static {
        // A static final field must be assigned exactly once, so the value is set here in the
        // initializer.
        baseValue = 0;
        HashSet ENCRYPTION_OIDS = new HashSet<>();
        HashSet KEY_LENGTH_384 = new HashSet<>();
        HashSet KEY_LENGTH_256 = new HashSet<>();
        HashSet KEY_LENGTH_192 = new HashSet<>();
        // Literal algorithm names and id fields read from other classes share this set; any
        // duplicate entry is kept only once.
        ENCRYPTION_OIDS.add("DES");
        ENCRYPTION_OIDS.add("DESEDE");
        ENCRYPTION_OIDS.add(BlockCipherIds.legacy.id);
        ENCRYPTION_OIDS.add(EncryptionIds.legacyCipher.id);
        ENCRYPTION_OIDS.add(EncryptionIds.legacyVariant.id);
        // Only the set names tie these groups to a key length; the code checks no sizes itself.
        KEY_LENGTH_384.add(KeySizeIds.highEntry);
        KEY_LENGTH_384.add(ModeIds.highAlpha);
        KEY_LENGTH_384.add(ModeIds.highBeta);
        KEY_LENGTH_384.add(ModeIds.highGamma);
        KEY_LENGTH_384.add(ModeIds.highDelta);
        KEY_LENGTH_256.add(KeySizeIds.middleEntry);
        KEY_LENGTH_256.add(KeySizeIds.lowEntry);
        KEY_LENGTH_256.add(ModeIds.midEpsilon);
        KEY_LENGTH_256.add(ModeIds.midAlpha);
        KEY_LENGTH_256.add(ModeIds.midZeta);
        KEY_LENGTH_256.add(ModeIds.midBeta);
        KEY_LENGTH_256.add(ModeIds.midEta);
        KEY_LENGTH_256.add(ModeIds.midGamma);
        KEY_LENGTH_256.add(ModeIds.midTheta);
        KEY_LENGTH_256.add(ModeIds.midDelta);
        KEY_LENGTH_192.add(BaseCipherIds.lowDefault);
        KEY_LENGTH_192.add(ExtendedCipherIds.lowAlpha);
        KEY_LENGTH_192.add(ExtendedCipherIds.lowBeta);
    }
}
