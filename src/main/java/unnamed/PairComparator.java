/*
 * Orders EntrySorter.SortEntry objects by their key field using Comparisons.compareValues;
 * arguments of any other type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class PairComparator<T> implements Comparator {
  @Override
  public final int compare(final Object o1, final Object o2) {
    return Comparisons.compareValues(
        ((EntrySorter.SortEntry) o1).key, ((EntrySorter.SortEntry) o2).key);
  }
}
