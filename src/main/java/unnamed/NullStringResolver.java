/*
 * A shared TextCombiner that ignores both strings and always returns null.
 */
package unnamed;

public final class NullStringResolver implements TextCombiner {
    public static final NullStringResolver INSTANCE = new NullStringResolver();

    @Override
    public final String combine(String str, String str2) {
        return null;
    }
}
