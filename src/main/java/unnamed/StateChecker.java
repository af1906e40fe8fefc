/*
 * throwState always throws IllegalStateException; its message is str followed directly by the
 * string forms of value and delegate.
 */
package unnamed;

public final class StateChecker {
    public static void throwState(String str, Object value, Object delegate) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append(delegate);

        throw new IllegalStateException(sb.toString());
    }
}
