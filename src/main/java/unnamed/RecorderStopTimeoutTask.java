/*
 * Logs under tag Recorder that the source did not stop streaming within 1000 ms. Only when dre.a
 * reports DeactivateEncoderSurfaceBeforeStopEncoderQuirk does it pass the recording to rnq.k.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;

public final class RecorderStopTimeoutTask implements Runnable {
    public final hlf recording;

    public RecorderStopTimeoutTask(kmf kmfVar) {
        this.recording = kmfVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        hlf recording = this.recording;
        krk.a("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
        if (dre.a.b(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
            rnq.k(recording);
        }
    }
}
