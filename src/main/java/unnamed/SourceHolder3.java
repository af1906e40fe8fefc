/*
 * Keeps one SourceProvider in a final public field.
 */
package unnamed;

public final class SourceHolder3 {
    public final SourceProvider source;

    public SourceHolder3(SourceProvider source) {
        this.source = source;
    }
}
