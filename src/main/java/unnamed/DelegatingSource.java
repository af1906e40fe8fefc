/*
 * Wraps a source handle and holds it as its delegate.
 */
package unnamed;

public final class DelegatingSource implements SourceHandle {
    public final SourceHandle delegate;

    public DelegatingSource(SourceHandle source, int n, byte[] lineBuffer) {
        this.delegate = source;
    }
}
