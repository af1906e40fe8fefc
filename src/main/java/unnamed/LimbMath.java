/*
 * Arithmetic modulo a 192-bit prime, held as six 32-bit limbs in int arrays with the least
 * significant limb first. multiply, square and squareN form a 12-limb product through ky3 and then
 * fold it back to six limbs with reduce. mulWord and subtract change z in place. Each routine ends
 * with a conditional 4553-based adjustment through zdz.
 */
package unnamed;

@SuppressWarnings("unused")
public final class LimbMath {
    /**
     * Limbs are read as unsigned words, so each -1 is an all-ones limb.
     */
    public static final int[] modulus = new int[]{-4553, -2, -1, -1, -1, -1};
    public static final int[] emptyLimbs = new int[0];
    public static final int[] emptyExtension = new int[0];

    /**
     * The product goes into a separate 12-limb buffer, so z may be the same array as x or y.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] product = new int[12];
        ky3.B(x, y, product);
        reduce(product, z);
    }

    // Folds the upper six limbs back in, using 2^192 = 2^32 + 4553 modulo the field prime.
    public static void reduce(int[] xx, int[] z) {
        // Every step masks limbs to unsigned. High limb 6+i adds 4553 times itself to limb i and
        // adds itself once to limb i+1, which applies the identity above. Each sum stays below
        // about 4555·2^32, well inside a long.
        long xx06 = xx[6] & 0xffffffffL;
        long cc0 = 4553L * xx06 + (xx[0] & 0xffffffffL);
        int z0 = z[0] = (int) cc0;
        long xx07 = xx[7] & 0xffffffffL;
        long cc1 = 4553L * xx07 + xx06 + (xx[1] & 0xffffffffL) + (cc0 >>> 32);
        int z1 = z[1] = (int) cc1;
        long xx08 = xx[8] & 0xffffffffL;
        long cc2 = 4553L * xx08 + xx07 + (xx[2] & 0xffffffffL) + (cc1 >>> 32);
        int z2 = z[2] = (int) cc2;
        long xx09 = xx[9] & 0xffffffffL;
        long cc3 = 4553L * xx09 + xx08 + (xx[3] & 0xffffffffL) + (cc2 >>> 32);
        int z3 = z[3] = (int) cc3;
        long xx10 = xx[10] & 0xffffffffL;
        long cc4 = 4553L * xx10 + xx09 + (xx[4] & 0xffffffffL) + (cc3 >>> 32);
        z[4] = (int) cc4;
        long xx11 = xx[11] & 0xffffffffL;
        long cc5 = 4553L * xx11 + xx10 + (xx[5] & 0xffffffffL) + (cc4 >>> 32);
        z[5] = (int) cc5;
        // high collects the carry out of limb 5 plus xx[11], whose 2^32 share belongs at limb 6.
        // It is folded a second time the same way, split into low and high words.
        long high = (cc5 >>> 32) + xx11;
        long highLow = high & 0xffffffffL;
        long dd0 = 4553L * highLow + (z0 & 0xffffffffL);
        z[0] = (int) dd0;
        long highHigh = high >>> 32;
        long dd1 = 4553L * highHigh + highLow + (z1 & 0xffffffffL) + (dd0 >>> 32);
        z[1] = (int) dd1;
        long dd2 = highHigh + (z2 & 0xffffffffL) + (dd1 >>> 32);
        z[2] = (int) dd2;
        long dd3 = (dd2 >>> 32) + (z3 & 0xffffffffL);
        z[3] = (int) dd3;
        // The final 4553 correction through zdz.g runs in two cases: when limb 3 carried out and
        // zdz.R returns nonzero, or when the top limb is all ones and ky3.r accepts z against
        // modulus.
        if ((dd3 >>> 32 == 0L ? 0 : zdz.R(6, 4, z)) == 0 && (z[5] != -1 || !ky3.r(z, modulus))) {
            return;
        }
        zdz.g(6, 4553, z);
    }

    /**
     * Adds x·(2^32 + 4553) to z, which by the identity above is x·2^192 folded into six limbs. For
     * example, x = 1 adds 4553 to limb 0 and 1 to limb 1. With x = 0 only the closing check runs.
     */
    public static void mulWord(int x, int[] z) {
        if (x != 0) {
            long xLow = x & 0xffffffffL;
            long c0 = 4553L * xLow + (z[0] & 0xffffffffL);
            z[0] = (int) c0;
            long c1 = xLow + (z[1] & 0xffffffffL) + (c0 >>> 32);
            z[1] = (int) c1;
            long c2 = (c1 >>> 32) + (0xffffffffL & z[2]);
            z[2] = (int) c2;
            if ((c2 >>> 32 != 0L ? zdz.R(6, 3, z) : 0) != 0) {
                zdz.g(6, 4553, z);
                return;
            }
        }
        if (z[5] != -1 || !ky3.r(z, modulus)) {
            return;
        }
        zdz.g(6, 4553, z);
    }

    public static void square(int[] x, int[] z) {
        int[] product = new int[12];
        ky3.G(x, product);
        reduce(product, z);
    }

    /**
     * Squares count times in a row; for example, count 3 gives x^8. Since the count is tested only
     * after a reduce, a count of 0 or less still squares once.
     */
    public static void squareN(int count, int[] x, int[] z) {
        int[] product = new int[12];
        ky3.G(x, product);

        while (true) {
            reduce(product, z);
            --count;
            if (count <= 0) {
                break;
            }

            ky3.G(z, product);
        }
    }

    /**
     * A nonzero result from ky3.H triggers a 4553-based adjustment of z through zdz.l0.
     */
    public static void subtract(int[] x, int[] y, int[] z) {
        if (ky3.H(x, y, z) != 0) {
            zdz.l0(6, 4553, z);
        }
    }
}
