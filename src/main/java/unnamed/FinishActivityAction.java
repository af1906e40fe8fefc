/*
 * Function object that, when invoked, finishes the held NoteLongAudioComposeActivity and returns
 * Unit2.INSTANCE.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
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
