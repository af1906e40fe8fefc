/*
 * Immutable pair of a provider entry and a binding target.
 */
package unnamed;

public final class ProviderBinding {

    public final ProviderSource.Entry provider;

    public final BindingTarget binding;

    public ProviderBinding(ProviderSource.Entry provider, BindingTarget binding) {
        this.provider = provider;
        this.binding = binding;
    }
}
