/*
 * Wraps a PairCallback so that each iterator call asks IteratorFactory for a new iterator driven
 * by it.
 */
package unnamed;

import java.util.Iterator;

public final class LazyIterable implements ItemSequence<Object> {
    public final PairCallback producer;

    public LazyIterable(final PairCallback producer) {
        this.producer = producer;
    }

    @Override
    public final Iterator<Object> iterator() {
        return IteratorFactory.create(this.producer);
    }
}
