/*
 * ListIterator wrapper whose map hook converts an element with the owner's listSerializer.a before
 * handing it out.
 */
package unnamed;

import java.util.ListIterator;

public final class MappingListIterator extends DelegatingListIterator {
    public final SerializableListView owner;

    public MappingListIterator(SerializableListView owner, ListIterator iterator) {
        super(iterator);
        this.owner = owner;
    }

    @Override
    public final Object map(Object elem) {
        return this.owner.listSerializer.a(elem);
    }
}
