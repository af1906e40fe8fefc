/*
 * Password-based key specification whose constructor passes password, salt, iteration count and
 * key size unchanged to PBEKeySpec, with a public algorithmId field alongside.
 */
package unnamed;

import javax.crypto.spec.PBEKeySpec;

public final class DerivedKeySpec
    extends PBEKeySpec
{
    public jc0 algorithmId;

    static
    {
        new jc0(l1p.X1, utd.b);
    }

    public DerivedKeySpec(char[] password, byte[] salt, int iterationCount, int keySize)
    {
        super(password, salt, iterationCount, keySize);
    }
}
