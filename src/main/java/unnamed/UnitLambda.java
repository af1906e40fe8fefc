package unnamed;

public final class UnitLambda implements ThunkCallback {

  @Override
  public final Object invoke() {
    // Does nothing and always returns UNIT.
    return UnitValue.UNIT;
  }
}
