/*
 * Always throws IllegalArgumentException with the prefix followed by the value's text; for
 * example, fail(5, "Bad: ") gives "Bad: 5", and a null value gives "null".
 */
package unnamed;

public final class ThrowUtil {
   public static void fail(Object value, String prefix) {
      prefix = prefix.concat(String.valueOf(value));
      throw new IllegalArgumentException(prefix);
   }
}
