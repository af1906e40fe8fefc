/*
 * Validates five objects in argument order through Validation.validate, and offers a fail helper
 * that throws a RuntimeException whose message is prefixed to the object's text.
 */
package unnamed;

public final class Preconditions6 {
  public static void validateAll(Validatable first, Validatable second, Validatable third, Validatable fourth, Validatable fifth) {
    Validation.validate(first);
    Validation.validate(second);
    Validation.validate(third);
    Validation.validate(fourth);
    Validation.validate(fifth);
  }

  public static void fail(Object obj) {
    throw new RuntimeException("Oooops! " + obj.toString());
  }
}
