/*
 * Presents an EntryMap's flat key-value array as a read-only list of immutable entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends EntryListBase {
   public final EntryMap map;

   public EntryListView(EntryMap map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      EntryMap map = this.map;
      IndexChecks.checkIndex(index, map.size);
      Object[] entries = map.entries;
      // Keys and values are interleaved, so entry 3 reads its key from slot 6 and its value from
      // slot 7.
      int keyIndex = index + index;
      Object key = entries[keyIndex];
      // A null key or value throws NullPointerException instead of producing an entry.
      Objects.requireNonNull(key);
      Object value = entries[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
