/*
 * Throws an IOException whose message is the prefix followed by the value, without the method
 * declaring it. The generic rethrow casts through a type variable, so the checked exception
 * escapes as if it were unchecked.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptions {
  public static void throwIoException(Object value, String prefix) {
    try {
      throw new IOException(new StringBuilder(prefix).append(value).toString());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
