/*
 * Serializable sequential-list view over a delegate list: size, emptiness and range removal go
 * straight to the delegate, while iteration goes through a MappingListIterator that also receives
 * this view.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class SerializableListView extends AbstractSequentialList implements Serializable {
    public final List list;
    public final ElementFunction listSerializer;

    public SerializableListView(List delegate, ElementFunction elementSerializer) {
        delegate.getClass();
        this.list = delegate;
        this.listSerializer = elementSerializer;
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new MappingListIterator(this, list.listIterator(i));
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the sub-list removes from the delegate itself, from i inclusive to i2
        // exclusive: on [a, b, c, d], removeRange(1, 3) leaves [a, d].
        list.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return list.size();
    }
}
