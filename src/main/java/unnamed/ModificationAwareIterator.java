/*
 * Iterates a ListWrapper's contents and detects when the wrapper has swapped in a different
 * backing collection. The collection is captured at construction. hasNext and next first call
 * refresh on the wrapper and compare its contents with the captured one by identity, reporting
 * concurrent modification on a mismatch. remove skips that check, removes through the underlying
 * iterator and then notifies the wrapper with afterRemove.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ModificationAwareIterator implements Iterator {

    public final ListWrapper delegate;
    public final Collection collection;
    public final Iterator owner;

    public ModificationAwareIterator(final ListWrapper listIterator) {
        this.delegate = listIterator;
        this.collection = listIterator.contents;
        this.owner =
                (collection instanceof List)
                        ? ((List) collection).listIterator()
                        : collection.iterator();
    }

    public ModificationAwareIterator(final ListWrapper listIterator, final ListIterator iterator) {
        this.delegate = listIterator;
        this.collection = listIterator.contents;
        this.owner = iterator;
    }

    // Fails when the wrapper's backing collection was replaced since this iterator was made.
    public final void checkForComodification() {
        this.delegate.refresh();
        if (this.delegate.contents != this.collection) {
            ModificationGuard.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        this.checkForComodification();
        return owner.hasNext();
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        return owner.next();
    }

    @Override
    public final void remove() {
        owner.remove();
        delegate.afterRemove();
    }
}
