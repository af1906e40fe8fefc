/*
 * Orders percentile samples by their float value using Float.compare, so NaN sorts after every
 * other value.
 */
package unnamed;

import java.util.Comparator;

public final class FloatFieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Float.compare(((PercentileTracker.Sample) obj).value, ((PercentileTracker.Sample) obj2).value);
    }
}
