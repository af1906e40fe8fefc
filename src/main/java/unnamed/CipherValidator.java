/*
 * A cipher parameter check whose paths, for a sixteen-byte key or any other size, both end in
 * IllegalArgumentException.
 */
package unnamed;

public final class CipherValidator {
    static {
        Math.log(2.0d);
        Math.pow(2.0d, 96.0d);
    }

    // Rejects the parameters in every case.
    public static void checkParameters(KeyBytes key, boolean encrypt, byte[] data, int offset) {
        if (16 == key.size()) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }
}
