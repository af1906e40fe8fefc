package unnamed;

public final class NoOpAction5 implements ThunkCallback {
  @Override
  public final Object invoke() {
    return UnitValue.UNIT;
  }
}
