/*
 * Passes each PointerOffset it receives to handler.delegate and returns Unit, which discards
 * whatever the delegate returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingHandler implements Function1 {
  public final ForwardingTarget handler;

  @Override
  public final Object invoke(Object obj) {
    PointerOffset offset = (PointerOffset) obj;
    this.handler.delegate.invoke(offset);
    return Unit.INSTANCE;
  }

  public ForwardingHandler(ForwardingTarget forwardingTarget) {
    this.handler = forwardingTarget;
  }
}
