/*
 * Holds a single int constant, VALUE, fixed at zero.
 */
package unnamed;

public final class Constants3 {
   public static final int VALUE = 0;

}
