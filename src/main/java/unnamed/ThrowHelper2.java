/*
 * Always throws UnsupportedOperationException with the given message and never returns normally.
 */
package unnamed;

public final class ThrowHelper2 {
    public static void fail(String str) {
        throw new UnsupportedOperationException(str);
    }
}
