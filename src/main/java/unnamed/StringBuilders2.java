/*
 * Builds s, s2, s3, then n, so ("a", "b", 5, "c") gives "abc5".
 */
package unnamed;

public final class StringBuilders2 {
    public static StringBuilder buildKey(final String s, final String s2, final long n, final String s3) {
        return new StringBuilder(s).append(s2).append(s3).append(n);
    }
}
