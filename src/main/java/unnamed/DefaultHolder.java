/*
 * Holds a shared instance, an unset cached slot and a zero code.
 */
package unnamed;

public final class DefaultHolder {
    public static DefaultHolder cached;

    public static final DefaultHolder INSTANCE = new DefaultHolder();

    public static final int DEFAULT_CODE = 0;
}
