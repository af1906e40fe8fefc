package unnamed;

import android.media.MediaCodec;

import java.util.concurrent.CancellationException;

/**
 * Three actions share this class, chosen by kind; any kind other than 0 or 1 takes the default
 * branch.
 */
public final class TaskRunnable3 implements ThunkCallback {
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
                return UnitValue.UNIT;
            case 1:
                // The encoder may be null here, so it is released only when one exists.
                MediaCodec mediaCodec = ((CardRecorder) this.target).encoder;
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                return UnitValue.UNIT;
            default:
                // The target thunk must return a Boolean; false ends this with a
                // CancellationException.
                if (((Boolean) ((ThunkCallback) this.target).invoke()).booleanValue()) {
                    return UnitValue.UNIT;
                }
                throw new CancellationException("File retry session changed");
        }
    }
}
