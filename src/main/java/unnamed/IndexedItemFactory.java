/*
 * Function that builds a new IndexedItem from the fixed source and index on each call, whatever
 * key it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedItemFactory implements Function1 {
   public final ItemSource source;

   public final int index;

   public IndexedItemFactory(ItemSource source, int index) {
      super();
      this.source = source;
      this.index = index;
   }

   @Override
   public final Object invoke(Object key) {
      // The key must be non-null, but its value doesn't affect the result.
      key.getClass();
      return new IndexedItem(this.source, this.index);
   }
}
