/*
 * Returns true when the string is null or has length zero; a string of only whitespace counts as
 * not empty.
 */
package unnamed;

public final class StringChecks {
    public static boolean isNullOrEmpty(String value) {
        if (value != null && !value.isEmpty()) {
            return false;
        }
        return true;
    }
}
