/*
 * Builds a KeyPairSource from the random field, generates key material, and returns it together
 * with that generator.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomProvider2 implements KeyPairFactory {

    public SecureRandom random;

    @Override
    public final CryptoPair create() {
        KeyPairSource gen = new KeyPairSource(random);
        KeyMaterial kp = gen.generate();
        return new CryptoPair(kp, gen);
    }
}
