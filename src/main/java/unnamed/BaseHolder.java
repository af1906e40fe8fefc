/*
 * Abstract base that keeps the SourceRef given to its constructor in a final field.
 */
package unnamed;

public abstract class BaseHolder {
    public final SourceRef source;

    public BaseHolder(SourceRef sourceRef) {
        this.source = sourceRef;
    }
}
