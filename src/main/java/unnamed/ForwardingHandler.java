package unnamed;

import kotlin.Unit;

public final class ForwardingHandler implements SingleParamCallback {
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
