/*
 * Compose restart lambda that calls ContentScreens.ShowOptions for the Composer it receives. It
 * passes the list, flag and click callback captured at construction.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda3 implements Function2 {

  public final List items;
  public final boolean enabled;
  public final Function0 onClick;

  public ScreenContentLambda3(List list, boolean b, Function0 function0, int a) {
    items = list;
    enabled = b;
    onClick = function0;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer Composer = (Composer) object;
    ((Integer) object2).getClass();
    // The caller's int is only unboxed and null-checked; the changed mask comes from the fixed
    // value 49 on every call.
    int n = RecomposeScopeImplKt.updateChangedFlags(49);
    ContentScreens.ShowOptions(
      items,
      enabled,
      onClick,
      (Composer) object,
      n
    );
    return Unit.INSTANCE;
  }
}
