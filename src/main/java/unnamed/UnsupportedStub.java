/*
 * Offers one static method that always throws a new Logger6.
 */
package unnamed;

public final class UnsupportedStub {
  public static void throwUnsupported() {
    throw new Logger6();
  }
}
