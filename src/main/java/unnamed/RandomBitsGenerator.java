/*
 * Passes its superclass a bit count one less than key.third's bit length, along with the
 * SecureRandom; for example, a 2048-bit value gives 2047.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomBitsGenerator extends jqj {
    public final BigIntegerTriple key;

    public RandomBitsGenerator(SecureRandom random, BigIntegerTriple key) {
        super(key.third.bitLength() - 1, random);
        this.key = key;
    }
}
