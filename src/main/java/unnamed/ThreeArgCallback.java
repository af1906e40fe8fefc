/*
 * Adapts a one-argument callback to a three-argument one; the value it passes on is a new Offset
 * built from the second argument's c value alone.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ThreeArgCallback implements Function3 {
  public final Function1 callback;


  public ThreeArgCallback(Function1 function1) {
    this.callback = function1;
  }

  @Override
  public final Object invoke(Object change, Object prev, Object offset) {
    PointerInputChange ptr1 = (PointerInputChange)change;
    PointerInputChange ptr2 = (PointerInputChange)prev;
    Offset offsetArg = (Offset)offset;
    Offset offset1 = new Offset(ptr2.c);
    callback.invoke(offset1);
    return Unit.INSTANCE;
  }
}
