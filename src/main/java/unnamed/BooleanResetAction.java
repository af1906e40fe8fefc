/*
 * Boolean callback adapter that, on each value, clears two StateCell flags and then forwards the
 * value to a wrapped callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResetAction implements Function1 {
  public final Function1 callback;

  public final StateCell firstFlag;

  public final StateCell secondFlag;

  public BooleanResetAction(
      Function1 callback, StateCell secondFlag, StateCell firstFlag) {
    this.callback = callback;
    this.firstFlag = secondFlag;
    this.secondFlag = firstFlag;
  }

  /**
   * A null argument throws NullPointerException through throw null; otherwise both flags are set
   * to false before the callback runs, so the callback already sees them cleared.
   */
  @Override
  public final Object invoke(Object obj) {
    Boolean it = (Boolean) obj;
    if (it == null) {
      throw null;
    } else {
      firstFlag.setValue(Boolean.FALSE);
      secondFlag.setValue(Boolean.FALSE);
      callback.invoke(it);
      return Unit.INSTANCE;
    }
  }
}
