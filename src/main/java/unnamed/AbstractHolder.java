/*
 * Abstract base whose subclasses carry one public, mutable binding reference.
 */
package unnamed;

public abstract class AbstractHolder {

    public BindingRef binding;
}
