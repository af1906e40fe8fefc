package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;

public final class VoicePlaybackTask implements ThunkCallback {
    public final VoiceSessionState.Failed $state;
    public final f4m $activeVoiceSessionJob$delegate;
    public final CoroutineScope3 $coroutineScope;
    public final Context $context;
    public final pbh $callback;

    public VoicePlaybackTask(CoroutineScope3 coroutineScope3, pbh callback, f4m mutableState, Context context, VoiceSessionState.Failed state) {
        this.$state = state;
        this.$activeVoiceSessionJob$delegate = mutableState;
        this.$coroutineScope = coroutineScope3;
        this.$context = context;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.$state.sessionId;
        VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
        VoiceSessionState.Transcribing transcribing = VoiceSessionManager.tryStartDelivery(ChatMode.HOME, sessionId);
        if (transcribing != null) {
            f4m mutableState = this.$activeVoiceSessionJob$delegate;
            ekj job = (ekj) mutableState.getValue();
            if (job != null) {
                job.cancel(null);
            }
            HomeVoiceTranscriptionTask task = new HomeVoiceTranscriptionTask(transcribing, this.$context, this.$callback, null);
            mutableState.setValue(CoroutineLauncher4.launch(this.$coroutineScope, null, null, task, 3));
        }
        return UnitValue.UNIT;
    }
}
