/*
 * Static holder for the int constant ZERO, assigned 0 during class initialization.
 */
package unnamed;

public final class EmptyValues {
  public static final int ZERO;

  static {
    ZERO = 0;

    new ValueBox<>(0);
  }
}
