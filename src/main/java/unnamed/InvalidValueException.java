/*
 * ValueException subtype that only passes its message to the superclass.
 */
package unnamed;

public class InvalidValueException extends ValueException {
   public InvalidValueException(String message) {
      super(message);
   }
}
