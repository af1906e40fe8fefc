/*
 * When run, forwards the stored name and the two long values to s.n. It reaches s through the
 * outer instance of the listener held in source.b.
 */
package unnamed;

public final class PlaybackStateUpdater2 implements Runnable {
    public final im2 source;
    public final String name;
    public final long firstTime;
    public final long secondTime;

    public PlaybackStateUpdater2(im2 source, String name, long firstTime, long secondTime) {
        this.source = source;
        this.name = name;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.d.a listener = this.source.b;
        int staticValue = m2y.a_4;
        listener.this$0.s.n(this.name, this.firstTime, this.secondTime);
    }
}
