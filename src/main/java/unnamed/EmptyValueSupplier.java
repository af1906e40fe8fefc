package unnamed;

public final class EmptyValueSupplier implements ThunkCallback {
  @Override
  public final Object invoke() {
    return EmptyValues.Holder.INSTANCE;
  }
}
