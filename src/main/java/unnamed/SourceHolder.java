/*
 * Holds one EcFieldElement, fixed at construction.
 */
package unnamed;

public final class SourceHolder {
    public final EcFieldElement source;

    public SourceHolder(EcFieldElement ecFieldElement) {
        this.source = ecFieldElement;
    }
}
