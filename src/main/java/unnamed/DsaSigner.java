/*
 * Contract for initialising with a CipherEngine, decoding a signature into BigIntegers and
 * verifying an r, s pair.
 */
package unnamed;

import java.math.BigInteger;

public interface DsaSigner {

    BigInteger getOrder();

    void init(boolean forSigning, CipherEngine params);

    BigInteger[] decodeSignature(byte[] input);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] input);
}
