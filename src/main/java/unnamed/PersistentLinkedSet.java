/*
 * Immutable insertion-ordered set built on a persistent trie map. Each element maps to an
 * ObjectPair of its previous and next elements, first and last mark the two ends, and EmptyMarker
 * stands for "no neighbour". Adding or removing returns a new set and leaves the receiver
 * unchanged. Iteration starts at first and follows the links kept in the map.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentLinkedSet<E> extends PersistentSetBase<E> implements ResultCollection<E> {
    /**
     * Shared empty set: both ends are EmptyMarker and the map has no entries.
     */
    public static final PersistentLinkedSet EMPTY;
    public final Object first;
    public final TrieMap<E, ObjectPair> map;
    public final Object last;

    static {
        EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
        EMPTY = new PersistentLinkedSet(emptyMarker, emptyMarker, TrieMap.EMPTY);
    }

    public PersistentLinkedSet(Object obj, Object obj2, TrieMap<E, ObjectPair> trieMap) {
        this.first = obj;
        this.last = obj2;
        this.map = trieMap;
    }

    @Override
    public final PersistentLinkedSet plusElement(Object obj) {
        TrieMap trieMap = this.map;
        // Adding an element that is already present returns this, so the element keeps its
        // original position.
        if (trieMap.containsKey(obj)) {
            return this;
        }
        if (isEmpty()) {
            return new PersistentLinkedSet(obj, obj, trieMap.put(obj, new ObjectPair()));
        }
        // Append: the old last element's next link points to the new element, and the new element
        // gets the old last as previous and EmptyMarker as next; adding c to [a, b] stores b→(a,
        // c) and c→(b, none), with last = c.
        Object obj2 = this.last;
        ObjectPair lastLinks = (ObjectPair) trieMap.get(obj2);
        return new PersistentLinkedSet(this.first, obj, trieMap.put(obj2, new ObjectPair(lastLinks.previous, obj)).put(obj, new ObjectPair(obj2, EmptyMarker.INSTANCE)));
    }

    @Override
    public final int size() {
        // The trie holds one entry per element, so its count is the set size.
        return this.map.count;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final PersistentLinkedSet<E> filterBy(KeyPathElement.Entry entry) {
        TrieMap trieMap = this.map;
        ObjectPair objectPair = (ObjectPair) trieMap.get(entry);
        // Removing an element that is not present returns this unchanged.
        if (objectPair == null) {
            return this;
        }
        Object previous = objectPair.previous;
        Object next = objectPair.next;
        PersistentTrieNode root = trieMap.root;
        PersistentTrieNode newRoot = root.remove(entry, entry != null ? entry.hashCode() : 0, 0);
        // count is decremented only when the trie root actually changed.
        if (root != newRoot) {
            if (newRoot == null) {
                trieMap = TrieMap.EMPTY;
            } else {
                trieMap = new TrieMap<>(newRoot, trieMap.count - 1);
            }
        }
        EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
        // Relink the neighbours of the removed element.
        if (previous != emptyMarker) {
            ObjectPair previousLinks = (ObjectPair) trieMap.get(previous);
            trieMap = trieMap.put(previous, new ObjectPair(previousLinks.previous, next));
        }
        if (next != emptyMarker) {
            ObjectPair nextLinks = (ObjectPair) trieMap.get(next);
            trieMap = trieMap.put(next, new ObjectPair(previous, nextLinks.next));
        }
        // The ends move only when the removed element was an end: removing a from [a, b, c] makes
        // b the first element, and removing the only element leaves both ends as EmptyMarker.
        Object newFirst = previous != emptyMarker ? this.first : next;
        Object newLast = next != emptyMarker ? this.last : previous;
        return new PersistentLinkedSet<>(newFirst, newLast, trieMap);
    }

    @Override
    public final Iterator<E> iterator() {
        return new PersistentSetIterator<>(this.first, this.map);
    }
}
