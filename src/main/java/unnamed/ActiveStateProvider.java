package unnamed;

public final class ActiveStateProvider implements ThunkCallback {
  public final ValueSource repository;

  @Override
  public final Object invoke() {
    return (BoundsSelectionTracker.Bounds) ResultValues.unwrap(this.repository.current());
  }

  public ActiveStateProvider(ValueSource valueSource) {
    this.repository = valueSource;
  }
}
