/*
 * Key generation parameters that add a public exponent and a certainty value to the superclass's
 * key size and random source. The constructor rejects a key size below 12 and an even exponent.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RsaKeyParams extends KeyGenerationParams {
    
    public final int certainty;
    
    public final BigInteger publicExponent;
    
    public RsaKeyParams(BigInteger publicExponent, SecureRandom random, int keysize, int certainty) {
        super(keysize, random);
        if (keysize < 12) {
            Logger2.fail("key strength too small");
            throw null;
        }
        // testBit(0) reads the lowest bit, so 65537 passes and 4 fails.
        if (!publicExponent.testBit(0)) {
            Logger2.fail("public exponent cannot be even");
            throw null;
        }
        this.publicExponent = publicExponent;
        this.certainty = certainty;
    }
}
