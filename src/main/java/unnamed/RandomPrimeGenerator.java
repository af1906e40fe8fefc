/*
 * kqj subclass that keeps its khf parameters and passes its parent a bit size, which is c when c
 * is nonzero and otherwise the bit length of b; for example, c=0 with a 2048-bit b gives 2048.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomPrimeGenerator extends kqj {
    public final khf params;

    public RandomPrimeGenerator(SecureRandom secureRandom, khf parameters) {
        super(parameters.c == 0 ? parameters.b.bitLength() : parameters.c, secureRandom);
        params = parameters;
    }
}
