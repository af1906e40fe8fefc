package unnamed;

public final class FloatPacker {



    // Packs x into the high 32 bits and y into the low 32 bits.
    public static final long packFloats(float x, float y) {
        long currentRadius = (long) Float.floatToRawIntBits(x);
        long currentMaxRadius = (long) Float.floatToRawIntBits(y);
        return (currentRadius << 32) | (currentMaxRadius & 4294967295L);
    }
}
