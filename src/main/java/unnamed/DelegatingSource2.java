/*
 * Wraps another ByteSource and forwards lookup, isSeekable and getLength to it unchanged.
 * Subclasses may override lookup and getLength, but isSeekable is final and always answers from
 * the delegate.
 */
package unnamed;

public class DelegatingSource2 implements ByteSource {
    public final ByteSource delegate;

    public DelegatingSource2(ByteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public ByteSource.SeekResult lookup(long position) {
        return this.delegate.lookup(position);
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public long getLength() {
        return this.delegate.getLength();
    }
}
