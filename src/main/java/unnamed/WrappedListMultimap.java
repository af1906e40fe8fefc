/*
 * List multimap view over a wrapped map: get returns a list wrapper for a key, in random access
 * form when the backing list supports it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class WrappedListMultimap extends WrappedCollectionMultimap implements MultimapWrapper {

   public WrappedListMultimap(WrappedMap delegate) {
      super(delegate);
   }

   @Override
   public final List get(Object value) {
      Collection coll = (Collection) map.get(value);
      // A missing key gets a fresh ArrayList of capacity 3 that get does not put into the map;
      // ArrayList is RandomAccess, so it ends up in RandomAccessWrapper.
      List list = (List) (coll == null ? new ArrayList<>(3) : coll);
      return (List) (list instanceof RandomAccess
            ? new RandomAccessWrapper(this, value, list, null)
            : new ListWrapper(this, value, list, null));
   }
}
