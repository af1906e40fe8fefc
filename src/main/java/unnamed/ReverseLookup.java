/*
 * Returns code + 1 when code is 0 to 5, found by scanning candidates 1 to 6 for the one whose
 * value minus 1 equals code. So code 3 gives 4, and any other code, such as 7 or -1, gives 1.
 */
package unnamed;

public final class ReverseLookup {
    public static int findMatchingValue(int code) {
        int[] idx = new int[6];
        int i;
        for (i = 0; i < 6; i++) {
            idx[i] = i + 1;
        }
        for (i = 0; i < 6; i++) {
            int value = idx[i];
            final int k = value;
            int ordinal;
            if (value != 0) {
                ordinal = k - 1;
            } else {
                throw null;
            }
            if (ordinal == code) {
                return value;
            }
        }
        return 1;
    }
}
