/*
 * Completes stopping an encoder. Unless the encoder is in the error state, the codec is flushed or
 * stopped, and then the completion callback runs. A pending release ends in releaseNow. Otherwise
 * the codec returns to CONFIGURED, and a start requested during the stop restarts it at the
 * current time, pausing again for the paused variant.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import java.util.ArrayList;

public final class CodecStopRunnable implements Runnable {
    public final EncoderCore codec;
    public final ArrayList buffers;
    public final Runnable onDone;

    public CodecStopRunnable(EncoderCore encoderCore, ArrayList arrayList, Runnable runnable) {
        this.codec = encoderCore;
        this.buffers = arrayList;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        EncoderCore codecC = this.codec;
        ArrayList arrayList = this.buffers;
        final Runnable runnable = this.onDone;
        if (codecC.state != EncoderCore.State.ERROR) {
            // The buffer list is used only for this debug message.
            if (!arrayList.isEmpty()) {
                Logger5.debug(codecC.tag, "encoded data and input buffers are returned");
            }
            // With a surface input the codec is flushed instead of stopped unless the device quirk applies
            if (codecC.input instanceof EncoderCore.SurfaceInput && !codecC.inputStopped && DeviceQuirks.QUIRKS.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                codecC.codec.flush();
                codecC.codecFlushed = true;
            } else {
                codecC.codec.stop();
            }
        }
        // Runs in the error state too, so the caller is notified whether or not the codec was
        // touched.
        runnable.run();
        EncoderCore.State bVar = EncoderCore.State.PENDING_START_PAUSED;
        EncoderCore.State bVar2 = codecC.state;
        if (bVar2 == EncoderCore.State.PENDING_RELEASE) {
            codecC.releaseNow();
            return;
        }
        // Reset runs only when the codec was stopped rather than flushed.
        if (!codecC.codecFlushed) {
            codecC.reset();
        }
        codecC.setState(EncoderCore.State.CONFIGURED);
        if (bVar2 == EncoderCore.State.PENDING_START || bVar2 == bVar) {
            codecC.timeProvider.getClass();
            // The restart time is read here, once the stop has finished.
            long jA = TimeSource.nowMicros();
            codecC.executor.execute(new StartTask(codecC, jA));
            if (bVar2 == bVar) {
                codecC.pause();
            }
        }
    }
}
