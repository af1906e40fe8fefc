/*
 * Turns a message into a thrown FailureException, so fail never returns normally.
 */
package unnamed;

public final class ErrorUtil {
    public static void fail(String str) {
        throw new FailureException(str);
    }
}
