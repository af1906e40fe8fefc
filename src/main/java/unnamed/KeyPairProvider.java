/*
 * Builds an h2z on the random field, generates a KeyParams2 from it and returns both in a
 * CryptoPair.
 */
package unnamed;

import java.security.SecureRandom;

public final class KeyPairProvider implements KeyPairFactory {
    public SecureRandom random;

    @Override
    public final CryptoPair createKeyPair() {
        h2z keyGenerator = new h2z(this.random);
        KeyParams2 aSN1KeyPair = keyGenerator.generate();
        return new CryptoPair(aSN1KeyPair, keyGenerator);
    }
}
