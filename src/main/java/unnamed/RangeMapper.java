/*
 * Converts a non-null TimeSpan into a TimeRange with the same start and end.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RangeMapper implements Function1 {
    public final Object invoke(Object p) {
        TimeSpan timeSpan = (TimeSpan) p;
        timeSpan.getClass();
        return new TimeRange(timeSpan.getStart(), timeSpan.getEnd());
    }
}
