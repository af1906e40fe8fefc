/*
 * Comparator that casts both arguments to RecordGroup.Entry and delegates to compareEntries.
 */
package unnamed;

import java.util.Comparator;

public final class RecordComparator implements Comparator {
    @Override
   public final int compare(Object first, Object second) {
      return ((RecordGroup.Entry)null).compareEntries((RecordGroup.Entry)first, (RecordGroup.Entry)second);
   }
}
