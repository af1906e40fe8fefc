/*
 * Checks once, at class load, whether libcore.io.Memory and Robolectric can be loaded; any failure
 * to load counts as absent. isAndroidRuntime is true only when the first is found and the second
 * is not.
 */
package unnamed;

public final class PlatformDetector {
    public static final boolean robolectricPresent;
    public static final Class<?> memoryClass;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = clazz;

        Class<?> robolectric = null;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        robolectricPresent = robolectric != null;
    }

    public static boolean isAndroidRuntime() {
        return memoryClass != null && !robolectricPresent;
    }
}
