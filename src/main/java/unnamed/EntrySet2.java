/*
 * Entry-set view over an EntryMap: its size is read from the map's count, clear empties the map
 * itself, and each iteration walks the map through a new EntryIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet2<K, V> extends MapEntrySetBase {
   public final EntryMap<K, V> map;

   public EntrySet2(EntryMap<K, V> map) {
      super();
      this.map = map;
   }

   @Override
   public final boolean add(Object entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int computeSize() {
      var should_be_computed_before = this.map;
      should_be_computed_before.getClass();
      return should_be_computed_before.count;
   }

   @Override
   public final void clear() {
      // Clearing the view clears the backing map, so the view and the map stay in step.
      this.map.clear();
   }

   @Override
   public final Iterator<Map.Entry<K, V>> iterator() {
      return new EntryIterator<>(this.map);
   }
}
