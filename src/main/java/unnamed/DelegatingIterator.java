/*
 * Base iterator that forwards hasNext and remove to a wrapped iterator, leaving next to
 * subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class DelegatingIterator<E> implements Iterator<Object> {
    public final Iterator<Object> delegate;

    public DelegatingIterator(Iterator<E> delegate) {
        // A null delegate is reported through ErrorReporter2, and then throw null raises
        // NullPointerException.
        if (delegate == null) {
            ErrorReporter2.INSTANCE.fail("Iterator must not be null");
            throw null;
        }
        this.delegate = (Iterator<Object>) delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
