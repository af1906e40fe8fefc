/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed;

public final class ArgumentChecks2 {
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
