/*
 * Runs one of two stop actions, chosen by kind. Kind 0 treats the target as a
 * NoteLongAudioComposeActivity and either closes it or launches FinishPageCoroutine with its
 * compose controller. Any other kind treats the target as a RingRecorder and stops its encoder.
 * The target is cast on each call, so the kind must match the object given to the constructor, or
 * the cast throws.
 */
package unnamed;

import android.media.MediaCodec;

import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AudioComposeStopAction implements Function0 {

    public final int kind;
    public final CoroutineScope target;

    public AudioComposeStopAction(CoroutineScope target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ComposeController controller = ((NoteLongAudioComposeActivity) target).getViewModel().controller;
                if (controller == null) {
                    ((NoteLongAudioComposeActivity) target).finish();
                    return Unit.INSTANCE;
                }
                FinishPageCoroutine finishPageCoroutine = new FinishPageCoroutine(null, controller, ((NoteLongAudioComposeActivity) target));
                CoroutineBuilders.launch(((NoteLongAudioComposeActivity) target), null, null, finishPageCoroutine, 3);
                break;
            default:
                MediaCodec encoder = ((RingRecorder) target).encoder;
                // A null encoder is skipped rather than stopped.
                if (encoder != null) {
                    encoder.stop();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
