/*
 * Holds two compile-time int constants, DEFAULT_MODE and DEFAULT_STYLE, both zero.
 */
package unnamed;

public final class ModeConstants {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STYLE = 0;
}
