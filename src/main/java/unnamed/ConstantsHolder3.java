/*
 * Holds a single int constant, DEFAULT_VALUE, fixed at 0.
 */
package unnamed;

public final class ConstantsHolder3 {
    public static final int DEFAULT_VALUE = 0;
}
