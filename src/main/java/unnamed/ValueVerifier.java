/*
 * Accepts only 0 through 3; for example, 2 passes while 4 and -1 fail.
 */
package unnamed;

public final class ValueVerifier implements IntChecker {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    public final boolean check(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
