/*
 * Resolver whose resolve ignores both the density and the value and returns this resolver object
 * itself.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class SelfResolver implements ValueResolver {
  public final ResolverOwner owner;

  public SelfResolver(ResolverOwner owner) {
    this.owner = owner;
  }

  @Override
  public final Object resolve(Density density, Object obj) {
    return this;
  }
}
