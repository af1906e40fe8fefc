/*
 * Builds a table once, at class initialization. It is indexed by position in FieldTypes.Kind.all()
 * and gives positions 3, 4, 2, 5, 6, 0 and 1 the codes 1 through 7.
 */
package unnamed;

public final class EnumOrdinalMap3 {
    public static final int[] mapping;

    static {
        // The array needs at least seven slots; with fewer, a store throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle, and
        // class initialization fails. Slots past index 6 stay 0.
        int[] values = new int[FieldTypes.Kind.all().length];
        mapping = values;
        try {
            values[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
