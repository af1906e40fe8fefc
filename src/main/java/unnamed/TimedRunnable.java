/*
 * Abstract Runnable carrying a mutable time and flag, which default to 0 and false.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public boolean flag;
    public long time;

    public TimedRunnable() {
        this(0L, false);
    }

    public TimedRunnable(long j, boolean z) {
        this.time = j;
        this.flag = z;
    }
}
