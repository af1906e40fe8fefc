/*
 * Holds one SourceData reference, set once at construction.
 */
package unnamed;

public final class SourceHolder2 {
    public final SourceData source;

    public SourceHolder2(SourceData source, int i) {
        this.source = source;
    }
}
