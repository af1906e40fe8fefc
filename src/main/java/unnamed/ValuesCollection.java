/*
 * Live view of the values of a JsonBuilder: size, lookups, iteration and removal all read or
 * change the builder itself, so changes show through in both directions. Adding is refused because
 * a value alone cannot form an entry, and remove, removeAll and retainAll first check that the
 * builder is mutable.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection<V> extends SizedCollection<V> {
    public final JsonBuilder<?, V> builder;

    public ValuesCollection(JsonBuilder<?, V> jsonBuilder) {
        this.builder = jsonBuilder;
    }

    @Override
    public final int getSize() {
        return this.builder.entryCount;
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.builder.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        this.builder.getClass();
        return new JsonBuilder.ValuesIterator<>(this.builder);
    }

    @Override
    public final boolean remove(Object obj) {
        this.builder.checkIsMutable();
        // Only the one entry at the index findValue reports is removed, as a whole entry; other
        // entries holding an equal value stay.
        int index = this.builder.findValue((V) obj);
        // A negative index means no matching value, and the builder is left unchanged.
        if (index < 0) {
            return false;
        }
        this.builder.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean add(V obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends V> collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        collection.getClass();
        this.builder.checkIsMutable();
        // The inherited bulk removal runs only after the mutability check passes.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        collection.getClass();
        this.builder.checkIsMutable();
        return super.retainAll(collection);
    }
}
