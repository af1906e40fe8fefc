package unnamed;

/**
 * Does nothing and returns Unit, for callers that take a ThunkCallback.
 */
public final class NoOpUnitAction implements ThunkCallback {
  @Override
  public final Object invoke() {
    return UnitValue.UNIT;
  }
}
