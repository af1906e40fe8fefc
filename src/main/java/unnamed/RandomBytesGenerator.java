/*
 * Produces random byte arrays sized from a bit length, using the SecureRandom passed in through
 * setParameters, which must be called before nextBytes.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomBytesGenerator {
    public SecureRandom random;
    public int byteLength;

    public byte[] nextBytes() {
        byte[] vector = new byte[this.byteLength];
        this.random.nextBytes(vector);
        return vector;
    }

    public void setParameters(RandomParams prmRandom) {
        this.random = prmRandom.random;
        // Rounds bits up to whole bytes: 128 bits give 16 bytes, and 129 give 17.
        this.byteLength = (prmRandom.bitLength + 7) / 8;
    }
}
