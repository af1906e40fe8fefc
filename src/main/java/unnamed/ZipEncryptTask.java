/*
 * Compose restart lambda that captures every argument of LoginActivityKt.LoginScreen. When invoked
 * with a Composer and an Integer, it calls LoginScreen again with those captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ZipEncryptTask implements Function2 {
  public final String path;
  public final boolean encrypt;

  public final boolean includeLinks;
  public final Function0 onStart;

  public final Function0 onProgress;
  public final Function0 onError;

  public final Function0 onFinish;
  public final Function0 onCancel;

  public final Function2 callback;

  public ZipEncryptTask(String path, boolean encrypt, boolean includeLinks, Function0 onStart, Function0 onProgress, Function0 onError, Function0 onFinish, Function0 onCancel, Function2 callback, int mask) {

    this.path = path;
    this.encrypt = encrypt;
    this.includeLinks = includeLinks;
    this.onStart = onStart;

    this.onProgress = onProgress;
    this.onError = onError;
    this.onFinish = onFinish;

    this.onCancel = onCancel;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Throws ClassCastException if the first argument is not a Composer.
    Composer composer = (Composer) o;
    ((Integer) o1).getClass();

    // The changed flags come from the constant 1, not from the Integer argument, which is only
    // null-checked.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    // Arguments are passed in the same order they were captured, followed by the composer and the
    // computed flags.
    LoginActivityKt.LoginScreen(
        path, encrypt, includeLinks,
        onStart, onProgress, onError, onFinish, onCancel,
        callback, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
