package unnamed;

/**
 * Ignores its argument and always returns UNIT.
 */
public final class UnitInvoker3 implements SingleParamCallback {

  @Override
  public final Object invoke(Object it) {
    return UnitValue.UNIT;
  }
}
