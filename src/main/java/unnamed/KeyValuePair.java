/*
 * Immutable pair of two strings, stored exactly as passed, null included.
 */
package unnamed;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(final String str, final String s) {
        super();
        key = str;
        value = s;
    }
}
