/*
 * Exposes the keys of a JsonBuilder as a live Set. Every query and change is forwarded to the
 * backing builder, so edits through the set change the builder and edits to the builder show in
 * the set. Bulk operations first call ensureMutable on the builder and then defer to the
 * SizedAbstractSet implementations.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet<E> extends SizedAbstractSet<E> implements Serializable {
   /**
    * Single shared instance over JsonBuilder.EMPTY_BUILDER.
    */
   public static final MapKeySet EMPTY = new MapKeySet<>(JsonBuilder.EMPTY_BUILDER);
   public final JsonBuilder<E, ?> map;

   public MapKeySet(JsonBuilder<E, ?> jsonBuilder) {
      super(0);
      this.map = jsonBuilder;
   }

   public MapKeySet() {
      super(0);
      this.map = new JsonBuilder<>();
   }

   @Override
   public final boolean add(E e) {
      // Reports a change only when addKey returns a non-negative result.
      return this.map.addKey(e) >= 0;
   }

   @Override
   public final boolean addAll(Collection<? extends E> collection) {
      // getClass acts as a null check, so a null collection throws NullPointerException before the
      // builder is touched.
      collection.getClass();
      this.map.ensureMutable();
      return super.addAll(collection);
   }

   @Override
   public final int computeSize() {
      // The size is read from the builder's size field rather than by counting keys.
      return this.map.size;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object obj) {
      return this.map.containsKey(obj);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator<E> iterator() {
      JsonBuilder<E, ?> map = this.map;
      map.getClass();
      // The iterator walks the builder's keys directly, so it reflects the builder's current
      // contents.
      return new JsonBuilder.KeyIterator<>(map);
   }

   @Override
   public final boolean remove(Object obj) {
      JsonBuilder<E, ?> map = this.map;
      map.ensureMutable();
      int index = map.indexOfKey((E) obj);
      // A negative index means the key is absent, so nothing is removed and false is returned.
      if (index < 0) {
         return false;
      } else {
         map.removeAt(index);
         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection<?> collection) {
      collection.getClass();
      this.map.ensureMutable();
      return super.removeAll(collection);
   }

   @Override
   public final boolean retainAll(Collection<?> collection) {
      collection.getClass();
      this.map.ensureMutable();
      return super.retainAll(collection);
   }
}
