/*
 * Compose restart lambda that stores the arguments for WebViewUtilsKt.WebViewScreen and calls it
 * again with them each time it is invoked with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ZipPasswordTask implements Function2 {
  public final String password;
  public final int mode;

  public final boolean flag;
  public final Function1 action;
  public final Function0 onDone;

  public ZipPasswordTask(String password, int mode, boolean flag, Function1 action, Function0 onDone, int flags) {
    this.password = password;
    this.mode = mode;
    this.flag = flag;
    this.action = action;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke(Object o, Object o1) {

    // Throws ClassCastException if the first argument is not a Composer.
    Composer composer = (Composer) o;
    ((Integer) o1).getClass();

    // The changed flags are derived from 1, while the Integer argument is only null-checked.
    WebViewUtilsKt.WebViewScreen(
        password, mode, flag, action, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(1));

    return Unit.INSTANCE;
  }
}
