/*
 * Holds one int constant, ZERO, whose value is 0.
 */
package unnamed;

public final class Defaults2 {
  public static final int ZERO = 0;
}
