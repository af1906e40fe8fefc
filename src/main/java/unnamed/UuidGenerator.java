package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {

    /**
     * Current 48-bit state of the linear congruential generator.
     */
    public final AtomicLong seed;

    /**
     * Random UUID that every generated value is XORed with.
     */
    public final UUID seedUuid;

    public static final UuidGenerator DEFAULT;

    static {
        // Disk reads are allowed only while seeding, and the previous policy is restored even if
        // seeding throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            DEFAULT = new UuidGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public UuidGenerator(UUID seedUuid, long seedValue) {
        this.seedUuid = seedUuid;
        // Scrambles the seed the way java.util.Random does and keeps only 48 bits.
        this.seed = new AtomicLong((seedValue ^ 0x5deece66dL) & ((1L << 48) - 1));
    }

    // Combines two successive outputs of a linear congruential generator whose
    // parameters match those used in java.util.Random.
    public final long nextRandom() {
        // Each call advances the state two steps. If another thread moves the state first, the
        // compare-and-set fails and the loop retries from the new value.
        while (true) {
            long currentSeed = seed.get();
            long firstSeed = (currentSeed * 25214903917L + 11) & ((1L << 48) - 1);
            long nextSeed = (firstSeed * 25214903917L + 11) & ((1L << 48) - 1);
            if (seed.compareAndSet(currentSeed, nextSeed)) {
                // As in Random.nextLong, the second int is sign-extended before adding, so a
                // negative one lowers the upper half by one.
                return ((long) (int) (firstSeed >>> 16) << 32) + (int) (nextSeed >>> 16);
            }
        }
    }

    public final UUID nextUuid() {
        long mostSigBits = nextRandom();
        mostSigBits &= ~0xF000L; // Clear the version bits so the seed UUID's version survives the XOR.
        long leastSigBits = nextRandom();
        leastSigBits >>>= 2; // Clear the variant bits for the same reason.
        return new UUID(
                mostSigBits ^ seedUuid.getMostSignificantBits(),
                leastSigBits ^ seedUuid.getLeastSignificantBits());
    }
}
