/*
 * Holds a single compile-time int constant, DEFAULT_VALUE, fixed at zero.
 */
package unnamed;

public final class DefaultConstants {
    public static final int DEFAULT_VALUE = 0;
}
