/*
 * Combines a hash: true adds 1231 and false adds 1237, then the sum is multiplied by i2.
 */
package unnamed;

public final class HashUtils {
    public static int combineHash(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }
}
