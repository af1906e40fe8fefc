/*
 * Holds a zero constant and the packed form of four zero fields, both computed once in the static
 * initializer.
 */
package unnamed;

@ApiAnnotation
public final class PackedFields {
    public static final int zero;
    public static final long packedZero;

    static {
        zero = 0;
        packedZero = PackedBits.pack(0, 0, 0, 0);
    }

    // Four 15-bit fields packed into a long, with the sign bit always set.
    public static final class PackedBits {
        public static final int extractField(int index, long packed) {
            int unusedZero = PackedFields.zero;
            // Shifting right by index*15 and masking to 15 bits recovers one field. Indices 0 to 3
            // address the four fields.
            return ((int) (packed >> (index * 15))) & 32767;
        }

        public static long pack(int first, int second, int third, int fourth) {
            // Each value keeps only its low 15 bits. For example, pack(1, 2, 0, 0) gives 1 | 2<<15
            // = 65537, with bit 63 also set.
            return (first & 32767) | ((long) (second & 32767) << 15) | ((long) (third & 32767) << 30) | ((long) (fourth & 32767) << 45) | (-9223372036854775808L);
        }
    }
}
