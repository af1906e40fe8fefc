/*
 * Orders KeyedItems by the value the index map returns for each key rather than by the keys
 * themselves.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator3<T> implements Comparator {
   public final IndexMap keyMapper;

   public KeyComparator3(IndexMap keyMapper) {
      this.keyMapper = keyMapper;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      Object key = ((KeyedItem)o1).getKey();
      IndexMap keyMapper = this.keyMapper;
      // compareValues places null before any non-null value, so a key whose lookup yields null
      // sorts first.
      return ComparisonsKt.compareValues(keyMapper.lookup(key), keyMapper.lookup(((KeyedItem)o2).getKey()));
   }
}
