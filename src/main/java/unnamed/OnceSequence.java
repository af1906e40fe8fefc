/*
 * Wraps a sequence so it can be iterated only once. The first iterator call takes the source out
 * of an atomic reference, and any later call fails with an illegal-state error.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements ItemSequence<T> {
    public final AtomicReference<ItemSequence<T>> source;

    public OnceSequence(ItemSequence<? extends T> sequence) {
        this.source = new AtomicReference<>((ItemSequence<T>) sequence);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet(null) hands the source to one caller only, even across threads; every other
        // caller sees null.
        ItemSequence<T> andSet = this.source.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        CoroutineErrors.illegalState("This sequence can be consumed only once.");
        return null;
    }
}
