package unnamed;

import javax.crypto.spec.PBEKeySpec;

/**
 * A password-based key spec that adds a changeable AlgorithmIdentifier field, null until set. The
 * constructor passes the password, salt, iteration count and key length to PBEKeySpec.
 */
public final class PasswordKeySpec extends PBEKeySpec {

    public AlgorithmIdentifier algorithm;

    static {
        new AlgorithmIdentifier(PkcsObjectIdentifiers.DEFAULT_PRF, DerNull.INSTANCE);
    }

    public PasswordKeySpec(char[] cArr, byte[] bArr, int i, int i2) {
        super(cArr, bArr, i, i2);
    }
}
