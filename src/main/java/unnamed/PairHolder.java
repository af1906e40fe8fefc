/*
 * An immutable holder that pairs an application component with a component binding.
 */
package unnamed;

public final class PairHolder {

    public final AppComponent component;

    public final ComponentBinding binding;

    public PairHolder(AppComponent component, ComponentBinding binding) {
        this.component = component;
        this.binding = binding;
    }
}
