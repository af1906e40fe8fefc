/*
 * Holds one static CachedValue field, shared process-wide and initially null.
 */
package unnamed;

public final class SharedHolder3 {
    public static CachedValue instance;

    public SharedHolder3() {
    }
}
