/*
 * Runnable that, on each run, builds a new Metadata and passes it to the stored listener's
 * onMetadata on whichever thread runs it.
 */
package unnamed;

import android.media.MediaFormat;

public final class MediaFormatDispatchRunnable implements Runnable {
    public final Listener recorder;

    public MediaFormatDispatchRunnable(Listener listener, MediaFormat mediaFormat) {
        this.recorder = listener;
    }

    @Override
    public final void run() {
        Metadata metadata = new Metadata();
        this.recorder.onMetadata(metadata);
    }
}
