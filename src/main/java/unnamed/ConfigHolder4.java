/*
 * Holds ZERO, set to 0 by a static initializer that also calls getClassLoader and discards the
 * result.
 */
package unnamed;

public final class ConfigHolder4 {
    public static final int ZERO;

    static {
        ZERO = 0;
        ConfigHolder4.class.getClassLoader();
    }
}
