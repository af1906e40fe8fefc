/*
 * ArrayList whose mutating methods overridden here call checkMutable before changing anything, so
 * a subclass can refuse a change by having checkMutable end abruptly. These overrides are final,
 * so subclasses cannot route these methods around the check. Reads are inherited unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class MutationGuardedList<E> extends ArrayList<E> {
    @Override // java.util.ArrayList, java.util.List
    public final void add(int i, E e) {
        // Checking first means a rejected call leaves the contents and the size unchanged.
        checkMutable();
        super.add(i, e);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    /**
     * Subclass hook run before every guarded mutation; a normal return lets the change proceed.
     */
    public abstract void checkMutable();

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public final E remove(int i) {
        checkMutable();
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final void removeRange(int i, int i2) {
        checkMutable();
        super.removeRange(i, i2);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public final E set(int i, E e) {
        checkMutable();
        return super.set(i, e);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public MutationGuardedList(int i) {
        // The argument is an initial capacity, not a size. ArrayList throws
        // IllegalArgumentException for a negative value.
        super(i);
    }
}
