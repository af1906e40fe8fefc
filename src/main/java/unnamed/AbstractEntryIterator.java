/*
 * Walks a map's entries through a delegate iterator, keeping one entry prefetched in nextEntry so
 * hasNext only checks that slot. advance shifts the prefetched entry into lastEntry and fetches
 * the following one. remove deletes lastEntry through the map after checking that the map's
 * modCount still matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;

public abstract class AbstractEntryIterator<K, V> {

    public final ObservableStateMap<K, V> map;
    public final Iterator<Map.Entry<K, V>> delegateIterator;
    public int expectedModCount;
    public Map.Entry<? extends K, ? extends V> lastEntry;
    public Map.Entry<? extends K, ? extends V> nextEntry;

    public AbstractEntryIterator(ObservableStateMap<K, V> map,
            Iterator<? extends Map.Entry<? extends K, ? extends V>> delegateIterator) {
        this.map = map;
        this.delegateIterator = (Iterator) delegateIterator;
        this.expectedModCount = map.currentRecord().modCount;
        advance();
    }

    public final boolean hasNext() {
        return nextEntry != null;
    }

    public final void remove() {
        if (map.currentRecord().modCount != expectedModCount) {
            ModificationErrors.throwConcurrentModification();
            return;
        }
        Map.Entry<? extends K, ? extends V> entry = lastEntry;
        if (entry == null) {
            StateErrors.throwIllegalState();
            return;
        }

        map.remove(entry.getKey());
        // Clearing lastEntry makes a second remove without advancing fail the illegal-state check.
        lastEntry = null;
        Unit unit = Unit.INSTANCE;
        // Re-reads modCount after this iterator's own removal so it is not taken for an outside
        // change.
        expectedModCount = map.currentRecord().modCount;
    }

    public final void advance() {
        lastEntry = nextEntry;
        nextEntry = delegateIterator.hasNext() ? delegateIterator.next() : null;
    }
}
