package unnamed;

import java.util.Comparator;

/** Orders pairs by the top edge of their rectangle, then by the bottom edge. */
public final class RangeComparator implements Comparator {
    public static final RangeComparator INSTANCE = new RangeComparator();

    @Override
    public final int compare(Object a, Object b) {
        ValuePair first = (ValuePair) a;
        ValuePair second = (ValuePair) b;
        // Float.compare orders NaN above all values and -0.0 below 0.0, so sorting stays
        // consistent. Both items must be ValuePairs whose first element is a FloatRect.
        int compare = Float.compare(((FloatRect) first.first).top, ((FloatRect) second.first).top);
        if (compare != 0) {
            return compare;
        }
        return Float.compare(((FloatRect) first.first).bottom, ((FloatRect) second.first).bottom);
    }
}
