/*
 * Abstract time span whose subclasses supply its start, end and duration as long values.
 */
package unnamed;

public abstract class TimeRange2 {
    public abstract long getDuration();

    public abstract long getEnd();

    public abstract long getStart();
}
