package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates safe primes and random quadratic residues.
 */
public final class PrimeUtils {

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    /**
     * Find primes P, Q such that P = 2Q + 1, using the supplied certainty level, and an appropriate RNG.
     *
     * @param bitLength The length of the prime P, in bits.
     * @param certainty The certainty level to be used for checking primality.
     * @param random    An appropriate RNG.
     * @return An array containing two primes, P is the first, Q the second, of P, Q satisfying P = 2Q + 1.
     */
    public static BigInteger[] generateSafePrimePair(int bitLength, int certainty, SecureRandom random) {
        int bitLengthQ = bitLength - 1;
        int minWeight = bitLength >>> 2;
        BigInteger q, p;
        do {
            q = BigIntegerUtils.createRandomPrime(bitLengthQ, 2, random);
            p = q.shiftLeft(1).add(ONE);
        } while (!p.isProbablePrime(certainty) ||
            certainty > 2 && !q.isProbablePrime(certainty - 2) ||
            NafUtils.getNafWeight(p) < minWeight);

        return new BigInteger[]{p, q};
    }

    /**
     * Picks a random value in [2, n - 2], squares it modulo n and retries while the result is 1.
     *
     * @param n      The modulus.
     * @param random A source of randomness.
     * @return A quadratic residue modulo n other than 1.
     */
    public static BigInteger randomElement(BigInteger n, SecureRandom random) {
        BigInteger m = n.subtract(TWO);
        BigInteger res;
        do {
            res = (BigIntegerUtils.createRandomInRange(TWO, m, random).modPow(TWO, n));
        } while (res.equals(ONE));
        return res;
    }
}
