/*
 * Plain holder of long timing values; every field starts at zero and nothing in this class updates
 * them.
 */
package unnamed;

public final class TimingStats {
    public long startTime;
    public long endTime;
    public long duration;
    public long totalTime;
    public long minTime;
    public long maxTime;
    public long lastTime;
}
