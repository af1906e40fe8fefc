/*
 * Defers a call to j on a DataSource until run, passing the stored key and two longs. The source
 * is read from the holder's b field at run time, not at construction.
 */
package unnamed;

public final class ScheduledSeekTask implements Runnable {
    public final DataSource.a holder;
    public final String key;
    public final long startMs;
    public final long endMs;

    public ScheduledSeekTask(DataSource.a holder, String str, long j, long j2) {
        this.holder = holder;
        this.key = str;
        this.startMs = j;
        this.endMs = j2;
    }

    public final void run() {
        DataSource source = this.holder.b;
        int buildValue = BuildInfo.activity;
        source.j(this.key, this.startMs, this.endMs);
    }
}
