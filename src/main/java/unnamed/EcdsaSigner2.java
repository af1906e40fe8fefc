/*
 * Produces and checks elliptic-curve signatures as an (r, s) pair over the curve's group order n.
 * init stores the key, plus a random source when signing; decodeSignature then signs a message and
 * verifySignature checks a pair. Both paths truncate the message and read it as a non-negative
 * integer z. Signing computes s = (k·z + d·r) mod n with a fresh random k. Verification combines
 * the generator and the public point with weights derived from s and n − r, and accepts when the x
 * coordinate mod n equals r. init must run first, with a key type that matches the mode.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EcdsaSigner2 implements DsaSigner {

    /**
     * Set by init: a scalar key when signing, a public-point key when verifying. Both carry the
     * curve domain.
     */
    public KeyParameters2 keyParameters;

    /**
     * Assigned only on the signing path of init.
     */
    public SecureRandom random;

    @Override
    public final BigInteger[] decodeSignature(byte[] message) {
        byte[] truncatedMessage = MessageTruncator.truncate(message);
        BigInteger z = new BigInteger(1, truncatedMessage);
        KeyParameters2 key = this.keyParameters;
        DomainParameters curve = key.domain;
        BigInteger groupOrder = curve.n;
        BigInteger d = ((ScalarParameters) key).scalar;
        FragmentBase multiplier = new FixedPointMultiplier();
        // Draws new values of k until k, r and s are all nonzero. A zero k gives no usable point,
        // and verifySignature rejects an r or s below 1.
        while (true) {
            BigInteger k = af3.e(groupOrder.bitLength(), this.random);
            if (k.equals(SignerParams.ZERO)) {
                continue;
            }
            CurvePoint kPoint = multiplier.multiply(curve.G, k).toAffine();
            kPoint.normalize();
            BigInteger r = kPoint.x.toBigInteger().mod(groupOrder);
            if (r.equals(SignerParams.ZERO)) {
                continue;
            }
            // Example with n = 7, k = 3, z = 5, d = 2 and r = 4: s = (15 + 8) mod 7 = 2.
            BigInteger s = k.multiply(z).add(d.multiply(r)).mod(groupOrder);
            if (!s.equals(SignerParams.ZERO)) {
                return new BigInteger[] { r, s };
            }
        }
    }

    @Override
    public final boolean verifySignature(BigInteger r, BigInteger s, byte[] message) {
        byte[] truncatedMessage = MessageTruncator.truncate(message);
        BigInteger z = new BigInteger(1, truncatedMessage);
        KeyParameters2 key = this.keyParameters;
        DomainParameters curve = key.domain;
        BigInteger order = curve.n;
        // Rejects any r or s outside 1..n−1 before doing curve arithmetic; with n = 7, s = 0 or r
        // = 7 returns false.
        if (r.compareTo(SignerParams.ONE) < 0 || r.compareTo(order) >= 0
                || s.compareTo(SignerParams.ONE) < 0 || s.compareTo(order) >= 0) {
            return false;
        }
        BigInteger c = af3.k(order, z);
        BigInteger u1 = c.multiply(s).mod(order);
        // order.subtract(r) is the negation of r modulo n, so u2 carries −r scaled by c.
        BigInteger u2 = c.multiply(order.subtract(r)).mod(order);
        CurvePoint q = ((PublicKeyParameters) key).publicPoint;
        CurvePoint point = gcf.f(curve.G, u1, q, u2).toAffine();
        // A point at infinity has no x coordinate to compare, so verification fails.
        if (point.isInfinity()) {
            return false;
        }
        point.normalize();
        BigInteger xCoord = point.x.toBigInteger().mod(order);
        return xCoord.equals(r);
    }

    @Override
    public final BigInteger getOrder() {
        return this.keyParameters.domain.n;
    }

    @Override
    public final void init(boolean forSigning, CipherEngine param) {
        // When signing, a caller-supplied random source is unwrapped from a
        // RandomizedCipherEngine; otherwise a default secure random is used. If the key type does
        // not match the mode, the casts throw ClassCastException.
        if (forSigning) {
            if (param instanceof RandomizedCipherEngine) {
                RandomizedCipherEngine rParam = (RandomizedCipherEngine) param;
                this.random = rParam.random;
                this.keyParameters = (ScalarParameters) rParam.delegate;
            } else {
                this.random = RandomSources.secureRandom();
                this.keyParameters = (ScalarParameters) param;
            }
        } else {
            this.keyParameters = (PublicKeyParameters) param;
        }
    }
}
