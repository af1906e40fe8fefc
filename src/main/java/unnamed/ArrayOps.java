/*
 * Builds new Object arrays from an existing one by inserting a pair of elements or removing one or
 * two, and extracts 5-bit fields from an int.
 */
package unnamed;

public final class ArrayOps {
    // Методы для Object[] листов

    public static final Object[] insertPair(Object[] array, int i, Object first, Object second) {
        Object[] out = new Object[array.length + 2];

        ArrayUtils.copyHead(0, i, 6, array, out);
        ArrayUtils.copyTail(i+2, i, array.length, array, out);

        out[i] = first;
        out[i+1] = second;

        return out;
    }

    /**
     * An input shorter than two elements throws NegativeArraySizeException when the result is
     * allocated.
     */
    public static final Object[] removePair(int start, Object[] array) {
        Object[] out = new Object[array.length - 2];

        ArrayUtils.copyHead(0, start, 6, array, out);
        ArrayUtils.copyTail(start, start + 2, array.length, array, out);

        return out;
    }

    /**
     * An empty input throws NegativeArraySizeException when the result is allocated.
     */
    public static final Object[] removeAt(int i, Object[] array) {
        Object[] out = new Object[array.length - 1];

        ArrayUtils.copyHead(0, i, 6, array, out);
        ArrayUtils.copyTail(i, i + 1, array.length, array, out);

        return out;
    }

    /**
     * An arithmetic shift followed by the mask keeps five bits, so the result is always in 0..31,
     * even for a negative value; for example, value 992 with shift 5 gives 31.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 0x1f;
    }
}
