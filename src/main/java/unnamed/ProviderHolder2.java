/*
 * Immutable pair of a ValueSource and an UnbindMode, with no behaviour of its own.
 */
package unnamed;

public final class ProviderHolder2<T> {

  public final ValueSource<T> provider;
  public final UnbindMode mode;

  public ProviderHolder2(ValueSource<T> provider, UnbindMode mode) {
    this.provider = provider;
    this.mode = mode;
  }
}
