package unnamed;

public final class ObserverStoppedHandler implements SingleParamCallback {
  @Override
  public final Object invoke(Object exit) {
    ((WorkTracker.Result.Exit) exit).work.tracker.log("observer_stopped", EmptyParams.INSTANCE);
    return UnitValue.UNIT;
  }
}
