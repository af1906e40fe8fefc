/*
 * Helper that always throws a RuntimeException wrapping the given message and cause, so it never
 * returns normally.
 */
package unnamed;

public final class ExceptionThrower {

    public static void throwRuntime(final String message, final Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
