/*
 * Builds group parameters from a safe prime pair and an element drawn for the first prime. The
 * size, certainty and random source must be set before generateParameters is called.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class DsaParameterGenerator {
    public static final BigInteger TWO = BigInteger.valueOf(2);
    public int certaintyBits;
    public SecureRandom random;
    public int sizeBits;

    public final GroupParameters generateParameters() {
        // The pair comes back as an array; index 0 and index 1 are passed to GroupParameters in
        // different positions.
        BigInteger[] generateSafePrimePair = PrimeUtils.generateSafePrimePair(this.sizeBits, this.certaintyBits, this.random);
        BigInteger bigInteger = generateSafePrimePair[0];
        BigInteger bigInteger2 = generateSafePrimePair[1];
        BigInteger randomElement = PrimeUtils.randomElement(bigInteger, this.random);
        // The remaining arguments are constants, the same on every call.
        return new GroupParameters(bigInteger, randomElement, bigInteger2, 160, 0, TWO, null);
    }
}
