/*
 * Generates safe primes p = 2q + 1 with q prime, and random squares modulo a given number.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class SafePrimeGenerator
{
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    /**
     * 生成N bit的安全素数
     * @param bitLength 安全素数的bit长度
     * @param certainty 素数判定的确定度
     * @param secureRandom 安全素数的安全性由secureRandom保证
     * @return 2个BigInteger，1st of them is safePrime，2nd is primeOrder
     */
    public static BigInteger[] generateSafePrime(int bitLength, int certainty, SecureRandom secureRandom)
    {
        // For bitLength 1024, q gets 1023 bits and p gets 1024. qLength, a quarter of bitLength,
        // is then 256, the minimum NAF weight p must reach.
        int pLength = bitLength - 1;
        int qLength = bitLength >>> 2;

        BigInteger p;
        BigInteger q;

        // Loops with no attempt limit until every check passes.
        while (true)
        {
            q = new BigInteger(pLength, 2, secureRandom);
            p = q.shiftLeft(1).add(ONE);
            if (!p.isProbablePrime(certainty)) continue;
            // The constructor already tested q at certainty 2; this adds a test at certainty - 2.
            if ((certainty > 2) && !q.isProbablePrime(certainty - 2)) continue;
            if (BigIntegerWeights.nafWeight(p) >= qLength)
            {
                break;
            }
        }

        return new BigInteger[]{p, q};
    }

    /**
     * 生成随机的g
     */
    public static BigInteger generateRandomBase(BigInteger n, SecureRandom secureRandom)
    {

        BigInteger g;
        BigInteger nMinusTwo = n.subtract(TWO);
        do
        {
            BigInteger g0 = BigIntegerRandom.inRange(TWO, nMinusTwo, secureRandom);
            // Squaring makes g a quadratic residue, and a result of 1 is retried. So for a safe
            // prime n from generateSafePrime, g generates the subgroup of order q.
            g = g0.modPow(TWO, n);
        } while (g.equals(ONE));

        return g;
    }
}
