/*
 * Produces and checks ECDSA signatures over a message hash, using key material that init must
 * install first. Signing expects private scalar parameters and draws each nonce from the
 * kCalculator, which derives it either from the key and message or from a SecureRandom.
 * Verification expects a public point. Both paths truncate the hash to the bit length of the group
 * order before use. Signing repeats until neither signature half is zero, and verification first
 * compares in the point's own coordinates before falling back to normalizing the point.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EcdsaSigner implements SignerParams, DsaSigner {
    public final KCalculator kCalculator;
    public KeyParameters2 keyParameters;
    public SecureRandom random;

    public EcdsaSigner(KCalculatorImpl kCalculator) {
        this.kCalculator = kCalculator;
    }

    public EcdsaSigner() {
        this.kCalculator = new DefaultKCalculator();
    }

    @Override
    public BigInteger[] decodeSignature(byte[] message) {
        DomainParameters domain = keyParameters.domain;
        BigInteger order = domain.order;
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;

        BigInteger v = new BigInteger(1, message);
        // Keeps only the leftmost orderBits bits of the hash. For a 256-bit order and a 64-byte
        // hash, 512 - 256 = 256 low bits are shifted away; shorter hashes are used whole.
        if (orderBits < messageBits) {
            v = v.shiftRight(messageBits - orderBits);
        }

        // Throws ClassCastException unless init was called for signing, since only that path
        // stores ScalarParameters.
        BigInteger scalar = ((ScalarParameters) keyParameters).scalar;

        KCalculator calculator = this.kCalculator;
        if (calculator.isDeterministic()) {
            calculator.initDeterministic(order, scalar, message);
        } else {
            calculator.init(order, random);
        }

        FragmentBase multiplier = new ScalarMultiplier();
        BigInteger[] result;
        // Each round draws a fresh k. A round that gives r or s equal to zero is discarded and
        // another k is tried.
        while (true) {
            BigInteger k = calculator.nextK();
            CurvePoint point = multiplier.multiply(domain.generator, k).normalize();
            point.makeAffine();
            BigInteger r = point.x.toBigInteger().mod(order);
            if (!r.equals(ZERO)) {
                // s = k⁻¹·(e + d·r) mod n, where e is the truncated hash, d the private scalar and
                // n the order.
                BigInteger s = BigIntegerMath.modInverse(order, k).multiply(v.add(scalar.multiply(r))).mod(order);
                if (!s.equals(ZERO)) {
                    result = new BigInteger[]{r, s};
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean verifySignature(BigInteger r, BigInteger s, byte[] message) {
        DomainParameters domain = keyParameters.domain;
        BigInteger order = domain.order;
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;

        BigInteger e = new BigInteger(1, message);
        if (orderBits < messageBits) {
            e = e.shiftRight(messageBits - orderBits);
        }

        // Both halves must lie in 1..n-1; anything else is rejected before any point arithmetic.
        if (r.compareTo(ONE) < 0
                || r.compareTo(order) >= 0
                || s.compareTo(ONE) < 0
                || s.compareTo(order) >= 0) {
            return false;
        }

        BigInteger inverse = BigIntegerMath.modInverseChecked(order, s);
        BigInteger u1 = e.multiply(inverse).mod(order);
        BigInteger u2 = r.multiply(inverse).mod(order);
        // Computes u1·G + u2·Q, with Q the public point. The signature holds when this point's x
        // coordinate reduces to r modulo n.
        CurvePoint point = CurveAlgorithms.multiplyAndAdd(domain.generator, u1, ((PublicKeyParameters) keyParameters).publicPoint, u2);
        if (!point.isInfinity()) {
            Curve curve = point.curve;
            if (curve != null) {
                BigInteger cofactor = curve.cofactor;
                if (cofactor != null && cofactor.compareTo(MAX_COFACTOR) <= 0) {
                    int coordinateSystem = curve.coordinateSystem;
                    EcFieldElement zInverse;
                    // Coordinate systems 1, 6 and 7 scale by Z and systems 2 to 4 by Z squared.
                    // Any other system leaves the factor null and drops to the normalizing path.
                    if (coordinateSystem == 1) {
                        zInverse = point.getZ();
                    } else if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4) {
                        zInverse = point.getZ().square();
                    } else if (coordinateSystem == 6 || coordinateSystem == 7) {
                        zInverse = point.getZ();
                    } else {
                        zInverse = null;
                    }

                    if (zInverse != null && !zInverse.isZero()) {
                        EcFieldElement pointX = point.x;
                        BigInteger target = r;
                        // Since x mod n = r admits x = r, r + n, r + 2n and so on, each candidate
                        // is scaled and compared with the unnormalized x. The loop stops at a
                        // match or at a candidate the curve rejects as an x value.
                        while (true) {
                            if (curve.isValidX(target)) {
                                EcFieldElement compare = curve.fromBigInteger(target).multiply(zInverse);
                                if (compare.equals(pointX)) {
                                    return true;
                                }
                                target = target.add(order);
                                continue;
                            }
                            return false;
                        }
                    }
                }
            }

            // Reached for a large or missing cofactor, a null curve or a zero factor. It converts
            // the point to affine form and compares x mod n with r directly.
            point = point.normalize();
            point.makeAffine();
            return point.x.toBigInteger().mod(order).equals(r);
        }
        return false;
    }

    @Override
    public BigInteger getOrder() {
        return keyParameters.domain.order;
    }

    @Override
    public void init(boolean forSigning, CipherEngine params) {
        SecureRandom randomness = null;
        if (forSigning) {
            if (params instanceof RandomizedCipherEngine) {
                // Signing parameters may arrive wrapped with their own SecureRandom. The wrapper
                // is unwrapped so keyParameters holds the delegate.
                RandomizedCipherEngine randomKeyParameters = (RandomizedCipherEngine) params;
                params = (ScalarParameters) randomKeyParameters.delegate;
                randomness = randomKeyParameters.random;
            } else {
                params = (ScalarParameters) params;
            }
        } else {
            params = (PublicKeyParameters) params;
        }

        this.keyParameters = (KeyParameters2) params;

        // A random source is kept only for signing with a non-deterministic calculator. It falls
        // back to SecureRandomProvider.getDefault() when the parameters carried none, and is
        // cleared in every other case.
        if (forSigning && !kCalculator.isDeterministic()) {
            if (randomness == null) {
                this.random = SecureRandomProvider.getDefault();
            } else {
                // reading the field makes sure the provider class is initialised
                ThreadLocal<?> threadRandom = SecureRandomProvider.threadRandom;
                this.random = randomness;
            }
        } else {
            this.random = null;
        }
    }

}
