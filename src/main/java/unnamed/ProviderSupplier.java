package unnamed;

/**
 * Wraps the holder's provider and returns it as a present {@link Optional}.
 */
public final class ProviderSupplier implements ComponentFactory {
  public final ProviderHolder holder;

  public ProviderSupplier(ProviderHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    // Every call builds a new wrapper and Optional around the holder's current provider.
    ProviderWrapper provider = new ProviderWrapper(holder.provider);
    return new Optional<>(provider);
  }
}
