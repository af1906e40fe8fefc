/*
 * Action that launches a coroutine in the given scope on the IO dispatcher. The coroutine runs the
 * reset-analysis step for the audio activity and is passed the auto-play flag.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import com.lorleto.prirelia.common.ui.note.add.audio.ResetAnalysisFlag;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartAudioPlaybackAction implements Function0 {

    public final AudioPlayActivity activity;

    public final CoroutineScope scope;
    public final boolean autoPlay;

    public StartAudioPlaybackAction(CoroutineScope coroutineScope3, AudioPlayActivity audioPlayActivity, boolean autoPlay) {
        this.scope = coroutineScope3;
        this.activity = audioPlayActivity;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object invoke() {
        CoroutineContextType context = DefaultStyles.primaryStyle;
        IoDispatcher instance = IoDispatcher.instance;

        ResetAnalysisFlag p2 = new ResetAnalysisFlag(this.activity, this.autoPlay, null);

        // launch returns at once; the work runs later on the dispatcher, and the returned job is
        // not kept.
        BuildersKt.launch(this.scope, instance, CoroutineStart.DEFAULT, p2);
        return Unit.INSTANCE;
    }
}
