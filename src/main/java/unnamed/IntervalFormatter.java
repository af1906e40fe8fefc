/*
 * Renders an interval as text: '[', the start, ', ', then appendWithSuffix adds the end with a ')'
 * suffix.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntervalFormatter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Interval interval = (Interval) obj;
        StringBuilder sb = new StringBuilder("[");
        sb.append(interval.start);
        sb.append(", ");
        return StringBuilderUtils.appendWithSuffix(sb, interval.end, ')');
    }
}
