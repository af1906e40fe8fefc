package unnamed;

public final class FloatStateSupplier implements ThunkCallback {

  public final StateValue state;

  public FloatStateSupplier(FloatStateValue floatStateValue) {
    this.state = floatStateValue;
  }

  @Override
  public final Object invoke() {
    return ((Number)this.state.getValue()).floatValue();
  }
}
