/*
 * Holds a start time, an end time, an enabled flag and a TimeSource, all final. The constructor
 * stores them as given without comparing start and end.
 */
package unnamed;

public final class TimedSpan {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final TimeSource source;

    public TimedSpan(long startTime, long endTime, boolean enabled, TimeSource source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.source = source;
    }
}
