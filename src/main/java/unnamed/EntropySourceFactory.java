/*
 * Hands out EntropySource generators that all share this factory's single SecureRandom; each get
 * call builds a new generator for the requested bit size.
 */
package unnamed;

import java.security.SecureRandom;

public final class EntropySourceFactory implements EntropySupplier {
    public final SecureRandom random;

    public EntropySourceFactory(SecureRandom secureRandom) {
        this.random = secureRandom;
    }

    @Override
    public final EntropyGenerator get(int size) {
        return new EntropySource(this, size);
    }
}
