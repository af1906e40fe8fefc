/*
 * Always throws an IllegalStateException whose message is reason followed by the string form of
 * message; it never returns.
 */
package unnamed;

public final class ErrorThrower2 {
    public static void throwIllegalState(Object message,
                          String reason) {
        String s = reason + message;
        throw new IllegalStateException(s.toString());
    }
}
