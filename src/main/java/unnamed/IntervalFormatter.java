package unnamed;

/**
 * Formats an interval as half-open, for example "[2, 5)".
 */
public final class IntervalFormatter implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        Interval interval = (Interval) obj;
        StringBuilder sb = new StringBuilder("[");
        sb.append(interval.start);
        sb.append(", ");
        return StringBuilderUtils.appendWithSuffix(sb, interval.end, ')');
    }
}
