/*
 * Holds two int constants, both zero, named for default flags and mode.
 */
package unnamed;

public final class ZeroFlags {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;

    public ZeroFlags() {}
}
