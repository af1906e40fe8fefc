/*
 * Holds a single int constant, NONE, with the value zero.
 */
package unnamed;

public final class IdConstants {

    public static final int NONE = 0;
}
