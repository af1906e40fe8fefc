/*
 * Mutable timing record; only elapsed is fixed, and the boxed fields start as null.
 */
package unnamed;

public final class TimedValue {
    public Long startTime;
    public long timestamp;
    public Double ratio;
    public final long elapsed;

    public TimedValue(long elapsed) {
        this.elapsed = elapsed;
    }
}
