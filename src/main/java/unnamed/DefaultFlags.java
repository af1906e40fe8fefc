/*
 * Holds a single int constant, defaultValue, set to 0.
 */
package unnamed;

public final class DefaultFlags {

    public static final int defaultValue = 0;

}
