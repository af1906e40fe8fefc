package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity;

/**
 * Callback that finishes the long-audio compose activity when invoked.
 */
public final class FinishActivityAction implements NullaryFunction {
    public final NoteLongAudioComposeActivity activity;

    public FinishActivityAction(NoteLongAudioComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit2.INSTANCE;
    }
}
