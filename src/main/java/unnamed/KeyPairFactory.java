/*
 * Builds a Key2 from a safe-prime pair and a random base; keySize, certainty and random are plain
 * fields that must be set before generateKeyPair runs.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class KeyPairFactory {
    public int keySize;
    public SecureRandom random;
    public int certainty;

    static {
        BigInteger.valueOf(2L);
    }

    public final Key2 generateKeyPair() {
        BigInteger[] safePrime = SafePrimeGenerator.generateSafePrime(this.keySize, this.certainty, this.random);
        BigInteger b1 = safePrime[0];
        BigInteger b2 = safePrime[1];
        BigInteger base = SafePrimeGenerator.generateRandomBase(b1, this.random);
        // Key2 gets the first prime, then the base, then the second prime.
        return new Key2(b1, base, b2);
    }
}
