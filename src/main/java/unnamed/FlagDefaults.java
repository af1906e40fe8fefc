/*
 * Holds one compile-time int constant whose value is 0.
 */
package unnamed;

public final class FlagDefaults {
    public static final int DEFAULT_FLAG = 0; 
}
