/*
 * Function0 callback that sets the captured mutable state to false and returns Unit; calling it
 * again leaves the state unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction2 implements Function0 {
  public final MutableState flag;

  @Override
  public final Object invoke() {
    flag.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }

  public ResetFlagAction2(final MutableState flag) {
    this.flag = flag;
  }
}
