/*
 * Orders PercentileTracker samples by ascending index, returning the difference of the two index
 * values.
 */
package unnamed;

import java.util.Comparator;

public final class IntKeyComparator implements Comparator {
    public final int compare(Object o1, Object o2) {
        PercentileTracker.Sample a = (PercentileTracker.Sample)o1;
        PercentileTracker.Sample b = (PercentileTracker.Sample)o2;
        return a.index - b.index;
    }
}
