/*
 * Exposes DEFAULT, which is set to 0. The static initializer also reads DefaultsBase.DEFAULT.
 */
package unnamed;

public final class Defaults4 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int value = DefaultsBase.DEFAULT;
    }
}
