/*
 * Holds one shared EdgePadding built from 16, 0, 16 and 0.
 */
package unnamed;

public final class PaddingDefaults {
    public static final EdgePadding DefaultPadding = new EdgePadding(16.0F, 0.0F, 16.0F, 0.0F);
}
