package unnamed;

public final class BooleanResetAction implements SingleParamCallback {
  public final SingleParamCallback callback;

  public final StateCell firstFlag;

  public final StateCell secondFlag;

  public BooleanResetAction(
      SingleParamCallback callback, StateCell secondFlag, StateCell firstFlag) {
    this.callback = callback;
    this.firstFlag = secondFlag;
    this.secondFlag = firstFlag;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean it = (Boolean) obj;
    if (it == null) {
      throw null;
    } else {
      firstFlag.setValue(Boolean.FALSE);
      secondFlag.setValue(Boolean.FALSE);
      callback.invoke(it);
      return UnitValue.UNIT;
    }
  }
}
