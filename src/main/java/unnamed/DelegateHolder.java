/*
 * Holds one FieldElement delegate, fixed at construction, for other code to read.
 */
package unnamed;

public final class DelegateHolder {
    public final FieldElement delegate;

    public DelegateHolder(FieldElement delegate) {
        this.delegate = delegate;
    }
}
