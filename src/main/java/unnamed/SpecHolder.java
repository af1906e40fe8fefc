/*
 * Lets subclasses supply a Spec's value and kind through two abstract accessors.
 */
package unnamed;

public abstract class SpecHolder implements Spec {
    public abstract Spec.Value value();

    public abstract Spec.Kind kind();
}
