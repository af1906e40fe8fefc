/*
 * Holds a single int constant, DEFAULT, with the value zero.
 */
package unnamed;

public final class IntConstants {

    public static final int DEFAULT = 0;
}
