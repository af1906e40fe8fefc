/*
 * Singleton that reads an activity's window bounds by reflecting into the non-public
 * windowConfiguration field of its Configuration and calling getBounds on that object. It returns
 * a copy of the resulting Rect. If the field or method is missing or inaccessible, or the invoked
 * method throws, it falls back to FallbackBoundsProvider. Any other exception propagates
 * unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class WindowBoundsProvider3 implements WindowBoundsProvider {
  public static final WindowBoundsProvider3 INSTANCE = new WindowBoundsProvider3();

  @Override
  @SuppressLint({"BanUncheckedReflection", "BlockedPrivateApi"})
  public final Rect getWindowBounds(Activity activity) {
    try {
      Configuration configuration = activity.getResources().getConfiguration();
      try {
        Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
        declaredField.setAccessible(true);
        Object obj = declaredField.get(configuration);
        Method declaredMethod = obj.getClass().getDeclaredMethod("getBounds");
        Object invoke = declaredMethod.invoke(obj);
        Objects.requireNonNull(invoke, "null cannot be cast to non-null type android.graphics.Rect");
        // Copies the Rect so that changes made by callers do not reach the configuration's own
        // bounds object.
        return new Rect((Rect) invoke);
      } catch (Exception exception) {
        // Only the four reflection failures fall back. Anything else, such as a
        // NullPointerException when the field holds null, is rethrown.
        if (!(exception instanceof NoSuchFieldException) && !(exception instanceof NoSuchMethodException) && !(exception instanceof IllegalAccessException) && !(exception instanceof InvocationTargetException)) {
          throw exception;
        }
        io.sentry.android.core.l2.f(exception, WindowBoundsProvider.Messages.FALLBACK_MESSAGE);
        return FallbackBoundsProvider.INSTANCE.getWindowBounds(activity);
      }
    }
    catch(Throwable throwable) {
      // The outer catch lets the inner rethrow of a plain Exception leave the method without a
      // throws clause.
      throw rethrowUnchecked(throwable);
    }
  }

  // Rethrows any throwable without declaring it as a checked exception
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is,
    // without wrapping.
    throw (T) thrown;
  }
}
