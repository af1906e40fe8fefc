/*
 * Comparator that orders by its delegate first and falls back to the negated hasClipped flags of
 * two CalendarWidgetDayItem entries.
 */
package unnamed;

import java.util.Comparator;

public final class TrackOrderComparator<T> implements Comparator {
    public final BaseComparator delegate;

    public TrackOrderComparator(BaseComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A nonzero delegate result is returned unchanged. The casts below run only on ties, so
        // only tied items must be CalendarWidgetDayItem.
        int result = delegate.compare(first, second);
        if (result != 0) {
            return result;
        }
        // Ties are broken by the clipped flag.
        return CollatorUtils.compareFlags(!((CalendarWidgetDayItem) first).entry.hasClipped,
                !((CalendarWidgetDayItem) second).entry.hasClipped);
    }
}
