/*
 * Flips the boolean held in a Compose MutableState each time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleValueAction implements Function0 {
  public final MutableState flag;
  public ToggleValueAction(MutableState flag){
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    // A null value throws NullPointerException on unboxing.
    flag.setValue(Boolean.valueOf(!(Boolean) flag.getValue()));
    return Unit.INSTANCE;
  }
}
