/*
 * Builds exponent and logarithm tables once, when the class loads, and maps any integer exponent
 * to its table entry.
 */
package unnamed;

public final class GaloisField {
    public static final int[] exp;
    public static final int[] log;

    // Exponent and logarithm tables for GF(256)
    static {
        int i = 0;
        int[] iArr = new int[256];
        exp = iArr;
        log = new int[256];
        int i2 = 0;
        while (true) {
            int i3 = 8;
            if (i2 < 8) {
                iArr[i2] = 1 << i2;
                i2++;
            } else {
                while (i3 < 256) {
                    int[] iArr2 = exp;
                    // Each entry XORs the entries 4, 5, 6 and 8 places back, for example exp[8] =
                    // 16^8^4^1 = 29.
                    iArr2[i3] = iArr2[i3 - 4] ^ iArr2[i3 - 5] ^ iArr2[i3 - 6] ^ iArr2[i3 - 8];
                    i3++;
                }
                while (i < 255) {
                    log[exp[i]] = i;
                    i++;
                }
                break;
            }
        }
    }

    public static int exponentOf(int i) {
        while (i < 0) {
            i += 255;
        }
        // Folds the exponent by steps of 255 into the range 0..255, so 300 becomes 45 and -1
        // becomes 254.
        while (i >= 256) {
            i -= 255;
        }
        return exp[i];
    }
}
