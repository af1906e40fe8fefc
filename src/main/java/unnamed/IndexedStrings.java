/*
 * Appends the index to the prefix, e.g. "row" and 3 give "row3".
 */
package unnamed;

public final class IndexedStrings {
    public static String concatWithIndex(int index, String prefix) {
        return new StringBuilder(prefix).append(index).toString();
    }
}
