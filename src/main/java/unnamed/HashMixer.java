/*
 * Folds a string into a running hash; the sum and the product wrap on int overflow.
 */
package unnamed;

public final class HashMixer {
    public static int mixHash(int hash, int step, String value) {
        return step * (value.hashCode() + hash);
    }
}
