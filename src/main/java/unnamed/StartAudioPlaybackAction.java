package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import com.lorleto.prirelia.common.ui.note.add.audio.ResetAnalysisFlag;

public final class StartAudioPlaybackAction implements ThunkCallback {

    public final AudioPlayActivity activity;

    public final CoroutineScope3 scope;
    public final boolean autoPlay;

    public StartAudioPlaybackAction(CoroutineScope3 coroutineScope3, AudioPlayActivity audioPlayActivity, boolean autoPlay) {
        this.scope = coroutineScope3;
        this.activity = audioPlayActivity;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object invoke() {
        CoroutineContextType context = DefaultStyles.primaryStyle;
        IoDispatcher instance = IoDispatcher.instance;

        ResetAnalysisFlag p2 = new ResetAnalysisFlag(this.activity, this.autoPlay, null);

        // Launches ResetAnalysisFlag on the IO dispatcher and returns without waiting for it.
        CoroutineLauncher4.launch(this.scope, instance, null, p2, 2);
        return UnitValue.UNIT;
    }
}
