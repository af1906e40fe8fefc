/*
 * Deferred action that passes the stored value to target.l and returns Unit; both are fixed at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateValueSetter
  implements Function0
{
  public final s1c target;
  public final Object value;
  
  public StateValueSetter(s1c paramTarget, Object paramObject)
  {
    target = paramTarget;
    value = paramObject;
  }
  
  @Override
  public final Object invoke()
  {
    target.l(value);
    return Unit.INSTANCE;
  }
}
