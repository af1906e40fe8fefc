package unnamed;

public final class VoidAction implements ThunkCallback {
  @Override
  public final Object invoke() {
    return UnitValue.UNIT;
  }
}
