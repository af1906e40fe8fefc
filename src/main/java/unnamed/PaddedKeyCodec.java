/*
 * Sizes blocks for an RSA key and computes the modular power, using a faster path for private keys
 * that carry p, q and their exponents.
 */
package unnamed;

import java.math.BigInteger;

public final class PaddedKeyCodec {
    public RsaKeyParameters key;
    public boolean hasLeadingZero;

    public final int getMaxPlainLength() {
        BigInteger modulus = this.key.modulus;
        boolean leadingZero = this.hasLeadingZero;
        // Byte length of the modulus, rounded up; for example, a 2048-bit modulus gives 256, so
        // the limit is 255 when hasLeadingZero is set and 256 otherwise.
        int length = (modulus.bitLength() + 7) / 8;
        return leadingZero ? length - 1 : length;
    }

    public final int getMaxCipherLength() {
        BigInteger modulus = this.key.modulus;
        boolean leadingZero = this.hasLeadingZero;
        int length = (modulus.bitLength() + 7) / 8;
        // The mirror of getMaxPlainLength: the same 2048-bit modulus gives 256 when hasLeadingZero
        // is set and 255 otherwise.
        return leadingZero ? length : length - 1;
    }

    public final BigInteger modPowCrt(BigInteger input) {
        RsaKeyParameters rsaKeyParameters = this.key;
        if (rsaKeyParameters instanceof CrtPrivateKey) {
            // Chinese remainder theorem shortcut for private keys
            CrtPrivateKey crtPrivateKey = (CrtPrivateKey)rsaKeyParameters;
            BigInteger p = crtPrivateKey.p;
            BigInteger q = crtPrivateKey.q;
            BigInteger dp = crtPrivateKey.dp;
            BigInteger dq = crtPrivateKey.dq;
            BigInteger qInv = crtPrivateKey.qInv;
            BigInteger mp = input.remainder(p).modPow(dp, p);
            BigInteger mq = input.remainder(q).modPow(dq, q);
            // Garner recombination: mq + q * ((mp - mq) * qInv mod p) gives input^d mod pq,
            // provided dp, dq and qInv belong to the same key.
            return mp.subtract(mq).multiply(qInv).mod(p).multiply(q).add(mq);
        }
        // Keys without CRT parts use a single modPow with the key's exponent and modulus.
        return input.modPow(rsaKeyParameters.exponent, rsaKeyParameters.modulus);
    }
}
