/*
 * Chooses how suppressed exceptions are attached and read. The built-in Throwable methods are used
 * unless the detected Android SDK level is below 19, in which case the superclass implementation
 * is used instead. An unknown level (null) counts as modern, so off Android the built-in methods
 * apply.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class ThrowableSuppressionStrategy extends SuppressedExceptionHelper {
  @Override
  public final void addSuppressedException(Throwable first, Throwable second) {
    Integer sdkInt = AndroidSdk.sdkInt;
    // For example, an sdkInt of 18 takes the superclass path, while 19, 30 or null call
    // Throwable.addSuppressed directly.
    if (!(sdkInt != null && sdkInt.intValue() < 19)) {
      first.addSuppressed(second);
    } else {
      super.addSuppressedException(first, second);
    }
  }

  @Override
  public final List<Throwable> getSuppressedExceptions(Throwable throwable) {
    Integer sdkInt = AndroidSdk.sdkInt;
    if (!(sdkInt != null && sdkInt.intValue() < 19)) {
      Throwable[] suppressed = throwable.getSuppressed();
      // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or remove
      // entries.
      List<Throwable> asList = Arrays.asList(suppressed);
      return asList;
    } else {
      return super.getSuppressedExceptions(throwable);
    }
  }

  public static final class AndroidSdk {
    public static final Integer sdkInt;

    // SDK_INT is read reflectively; it stays null off Android or when it is not positive.
    static {
      Integer num;
      try {
        Class<?> cls = Class.forName("android.os.Build$VERSION");
        Field field = cls.getField("SDK_INT");
        Object obj = field.get(null);
        num = obj instanceof Integer ? (Integer) obj : null;
      } catch (Throwable unused) {
        num = null;
      }
      sdkInt = num != null && num.intValue() > 0 ? num : null;
    }
  }
}
