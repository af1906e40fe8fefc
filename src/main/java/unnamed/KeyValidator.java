/*
 * Singleton ks00 check that accepts only the integers 0 through 4.
 */
package unnamed;

public final class KeyValidator implements ks00 {
    public static final KeyValidator bits = new KeyValidator();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
