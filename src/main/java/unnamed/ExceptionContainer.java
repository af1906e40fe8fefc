/*
 * Holds MissingLooperException, a checked exception type with no fields or extra behavior.
 */
package unnamed;

public final class ExceptionContainer implements ContainerContract {

  public static final class MissingLooperException
  extends Exception {}
}
