/*
 * Throws IllegalArgumentException whose message is str followed by obj's string form.
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }
}
