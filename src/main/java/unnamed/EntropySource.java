/*
 * Produces entropy of a fixed bit length from the factory's shared SecureRandom, rounding the bit
 * count up to whole bytes.
 */
package unnamed;

import java.security.SecureRandom;

public final class EntropySource implements EntropyGenerator {
    public final EntropySourceFactory entropySourceFactory;
    public final int entropyBits;

    public EntropySource(EntropySourceFactory entropySourceFactory, int entropyBits) {
        this.entropySourceFactory = entropySourceFactory;
        this.entropyBits = entropyBits;
    }

    @Override
    public final int entropySize() {
        return this.entropyBits;
    }

    @Override
    public final byte[] getEntropy() {
        byte[] output;
        SecureRandom random = this.entropySourceFactory.random;
        // A SeedableRandom fills the buffer with nextBytes; any other SecureRandom supplies its
        // bytes through generateSeed.
        if (SeedableRandom.class.isInstance(random)) {
            // Adding 7 before dividing rounds up: 256 bits give 32 bytes, and 12 bits give (12 +
            // 7) / 8 = 2 bytes.
            output = new byte[((7 + this.entropyBits) / 8)];
            random.nextBytes(output);
        } else {
            int bits = this.entropyBits + 7;
            int bytesNeeded = bits / 8;
            output = random.generateSeed(bytesNeeded);
        }
        return output;
    }
}
