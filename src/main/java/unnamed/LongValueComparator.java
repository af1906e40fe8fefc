/*
 * Comparator for CardRecordingRowUi rows keyed on timestampMs.
 */
package unnamed;

import java.util.Comparator;

public final class LongValueComparator<T>
  implements Comparator
{
  // Orders rows by timestamp, newest first; missing timestamps sort last
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    // The second row's timestamp is passed first to ons.d, and a null timestamp becomes
    // Long.MIN_VALUE, e.g. null versus 5 compares MIN_VALUE with 5.
    Long localLong3 = Long.MIN_VALUE;
    Long localLong2 = ((CardRecordingRowUi)paramObject2).timestampMs;
    Long localLong1 = localLong2;
    if (localLong2 == null) {
      localLong1 = localLong3;
    }
    Long localLong4 = ((CardRecordingRowUi)paramObject1).timestampMs;
    if (localLong4 != null) {
      localLong3 = localLong4;
    }
    return ons.d(localLong1, localLong3);
  }
}
