/*
 * Yields every element of the first iterator and then every element of the second, pulling from
 * both lazily.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatenatedIterator<P> implements Iterator<P> {

    public final Iterator<P> first;

    public final Iterator<P> second;

    public ConcatenatedIterator(Iterator first, Iterator second) {

        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final P next() {

        // Once first is exhausted, behaviour at the end, including exhaustion, comes from
        // second.next().
        if (!this.first.hasNext()) {
            return this.second.next();
        }
        return this.first.next();
    }
}
