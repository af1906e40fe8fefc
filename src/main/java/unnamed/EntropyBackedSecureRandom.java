package unnamed;

import java.security.SecureRandom;

public final class EntropyBackedSecureRandom extends SecureRandom {
    /**
     * Stays null until the first nextBytes call, which creates it under the instance lock.
     */
    public kxr drbg;
    public final jqf entropySource;
    public final uxd drbgFactory;
    public final boolean predictionResistant;
    public final SecureRandom seedSource;

    @Override // java.security.SecureRandom
    public final synchronized void setSeed(byte[] seed) {
        SecureRandom secureRandom = this.seedSource;
        if (secureRandom != null) {
            secureRandom.setSeed(seed);
        }
    }

    public EntropyBackedSecureRandom(SecureRandom seedSource, jqf entropySource, uxd drbgFactory, boolean predictionResistant) {
        this.seedSource = seedSource;
        this.entropySource = entropySource;
        this.drbgFactory = drbgFactory;
        this.predictionResistant = predictionResistant;
    }

    @Override // java.security.SecureRandom
    public final byte[] generateSeed(int i) {
        byte[] bArr = new byte[i];
        jqf source = this.entropySource;
        // entropySize is in bits. When i bytes fit in one entropy block, the first i bytes of that
        // block are copied.
        if (i * 8 <= source.entropySize()) {
            System.arraycopy(source.getEntropy(), 0, bArr, 0, i);
            return bArr;
        }
        // Example: entropySize 256 and i = 40 gives 320 > 256, so the loop copies 32 bytes at
        // offset 0 and then 8 bytes at offset 32. The offset always advances by entropySize / 8,
        // whatever the length of the returned array.
        int entropyBytes = source.entropySize() / 8;
        int i2 = 0;
        while (i2 < i) {
            byte[] entropy = source.getEntropy();
            if (entropy.length <= i - i2) {
                System.arraycopy(entropy, 0, bArr, i2, entropy.length);
            } else {
                System.arraycopy(entropy, 0, bArr, i2, i - i2);
            }
            i2 += entropyBytes;
        }
        return bArr;
    }

    @Override // java.security.SecureRandom
    public final String getAlgorithm() {
        return this.drbgFactory.getAlgorithm();
    }

    @Override // java.security.SecureRandom
    public final synchronized void nextBytes(byte[] bytes) {
        if (this.drbg == null) {
            this.drbg = this.drbgFactory.a(this.entropySource);
        }
        // A negative result from drbg.a triggers drbg.b() followed by one retry, and the retry's
        // result is not checked.
        if (this.drbg.a(this.predictionResistant, bytes) < 0) {
            this.drbg.b();
            this.drbg.a(this.predictionResistant, bytes);
        }
    }

    @Override // java.security.SecureRandom
    public final synchronized void setSeed(long seed) {
        SecureRandom secureRandom = this.seedSource;
        if (secureRandom != null) {
            secureRandom.setSeed(seed);
        }
    }
}
