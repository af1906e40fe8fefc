/*
 * Supplies a new, unstarted HandlerThread on each get, with a name that bd2.q builds from
 * queueIndex and a fixed prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements gpv {
    public final int queueIndex;

    public HandlerThreadSupplier(int i) {
        this.queueIndex = i;
    }

    @Override
    public final Object get() {
        return new HandlerThread(bd2.q(this.queueIndex, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
