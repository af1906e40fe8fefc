package unnamed;

import java.security.SecureRandom;

public class RandomBytesGenerator2 {
    public SecureRandom random;
    public int byteLength;

    public byte[] generateBytes() {
        byte[] bytes = new byte[this.byteLength];
        this.random.nextBytes(bytes);
        return bytes;
    }

    public void initialize(KeyGenSettings parameters) {
        this.random = parameters.random;
        // Strength is given in bits; round up to whole bytes.
        this.byteLength = (parameters.strength + 7) / 8;
    }
}
