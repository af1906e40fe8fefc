package unnamed;

public final class ForwardingHandler implements SingleParamCallback {
  public final ForwardingTarget handler;

  @Override
  public final Object invoke(Object obj) {
    PointerOffset offset = (PointerOffset) obj;
    this.handler.delegate.invoke(offset);
    return UnitValue.UNIT;
  }

  public ForwardingHandler(ForwardingTarget forwardingTarget) {
    this.handler = forwardingTarget;
  }
}
