package unnamed;

public final class SelfResolver implements ValueResolver {
  public final ResolverOwner owner;

  public SelfResolver(ResolverOwner owner) {
    this.owner = owner;
  }

  @Override
  public final Object resolve(Density2 density, Object obj) {
    // Ignores both arguments and always returns this resolver.
    return this;
  }
}
