package unnamed;

public final class CallbackInvoker implements ThunkCallback {
  public final PlayerController target;

  public CallbackInvoker(PlayerController target) {
    super();
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Each invocation pauses the target; this class keeps no state.
    target.pause();
    return UnitValue.UNIT;
  }
}
