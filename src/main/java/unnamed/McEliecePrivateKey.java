/*
 * Private key wrapping McEliece parameters. It has value equality over those parameters and an
 * encoding that packs them into a key structure under the McEliece algorithm identifier. Both
 * equals and hashCode read n, t, the field, the Goppa polynomial, both permutations and the
 * matrix.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public final class McEliecePrivateKey implements ComparableKey, PrivateKey
{
    public final McElieceKeyParams params;

    public McEliecePrivateKey(McElieceKeyParams params)
    {
        this.params = params;
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean r = false;
        if (o instanceof McEliecePrivateKey) {
            McElieceKeyParams other = ((McEliecePrivateKey) o).params;
            // Any mismatch, or an argument that is not an McEliecePrivateKey (null included),
            // leaves the result false.
            if (params.n == other.n
                    && params.t == other.t
                    && params.gf.equals(other.gf)
                    && params.goppa.equals(other.goppa)
                    && params.matrixH.equals(other.matrixH)
                    && params.p.equals(other.p)
                    && params.sigma.equals(other.sigma))
            {
                r = true;
            }
        }
        return r;
    }

    @Override
    public final String getAlgorithm()
    {
        return "McEliece";
    }

    @Override
    public final byte[] getEncoded()
    {
        int n = params.n;
        int t = params.t;
        BinaryField gf = params.gf;
        GoppaPolynomial goppa = params.goppa;
        KeyPermutation p = params.p;
        KeyPermutation sigma = params.sigma;
        BinaryMatrix matrixH = params.matrixH;
        // Each component is encoded separately into its own field of the structure.
        McElieceKeyStructure privKey = new McElieceKeyStructure();
        privKey.n = n;
        privKey.t = t;
        // field degree as four little-endian bytes
        int degree = gf.degree;
        // For degree 11 this yields {11, 0, 0, 0}.
        privKey.fieldEncoding = new byte[]{(byte) degree, (byte) (degree >>> 8), (byte) (degree >>> 16), (byte) (degree >>> 24)};
        privKey.goppaEncoding = goppa.toBytes();
        privKey.matrixEncoding = matrixH.encode();
        privKey.pEncoding = p.encode();
        privKey.sigmaEncoding = sigma.encode();
        byte[] encoded = null;
        // If encoding throws IOException, encoded stays null and null is returned.
        try {
            AlgorithmId pkInfo = new AlgorithmId(PqcOids.MCELIECE);
            encoded = new KeyInfo(pkInfo, privKey).getEncoded();
        }
        catch (IOException e) {
        }
        return encoded;
    }

    @Override
    public final String getFormat()
    {
        return "";
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in with multiplier 37, starting from t; for t = 2 and n = 5 the first
        // two steps give 2 * 37 + 5 = 79.
        int hash = params.t;
        hash = hash * 37 + params.n;
        hash = hash * 37 + params.gf.degree;
        hash = hash * 37 + params.goppa.hashCode();
        hash = hash * 37 + params.p.values.hashCode();
        hash = hash * 37 + params.sigma.values.hashCode();
        hash = hash * 37 + params.matrixH.hashCode();
        return hash;
    }
}
