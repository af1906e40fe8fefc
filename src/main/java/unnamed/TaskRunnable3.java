/*
 * Zero-argument callback with three behaviours chosen by a kind code: clear the camera permission
 * state, release a recorder's encoder, or check that a retry session is still current.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunnable3 implements Function0 {
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AskAddMediaActions) this.target).cameraPermissionGranted.setValue(null);
                return Unit.INSTANCE;
            case 1:
                MediaCodec mediaCodec = ((CardRecorder) this.target).encoder;
                // A null encoder is skipped, so this branch does nothing when no encoder is set.
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                return Unit.INSTANCE;
            default:
                // If the supplied check returns false, this throws CancellationException, which
                // cancels the surrounding coroutine work.
                if (((Boolean) ((Function0) this.target).invoke()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                throw new CancellationException("File retry session changed");
        }
    }
}
