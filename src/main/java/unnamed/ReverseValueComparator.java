/*
 * Compares TypedKeyProvider sort keys with the arguments swapped, which reverses whatever order
 * ons.d defines.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseValueComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ons.d(((TypedKeyProvider) second).getSortKey(), ((TypedKeyProvider) first).getSortKey());
   }
}
