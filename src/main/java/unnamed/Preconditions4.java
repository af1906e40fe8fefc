/*
 * Always throws IllegalArgumentException whose message is str, then obj, then a period; "bad: "
 * and 5 give "bad: 5.".
 */
package unnamed;

public final class Preconditions4 {
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append('.').toString());
    }
}
