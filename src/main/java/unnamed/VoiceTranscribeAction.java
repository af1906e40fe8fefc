package unnamed;

import android.content.Context;
import android.view.View;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;

public final class VoiceTranscribeAction implements zah {
    public final boolean transcribeEnabled;
    public final Context context;
    public final pgd scope;
    public final View anchorView;
    public final bbh onSuccess;
    public final bbh onFailed;

    public VoiceTranscribeAction(boolean transcribeEnabled, Context context, pgd scope, View anchorView, bbh onSuccess, bbh onFailed) {
        this.transcribeEnabled = transcribeEnabled;
        this.context = context;
        this.scope = scope;
        this.anchorView = anchorView;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
    }

    @Override
    public final Object invoke() {
        if (this.transcribeEnabled) {
            VoiceSessionManager.INSTANCE.getClass();
            VoiceSessionManager.dispatchAction(this.context, VoiceAction.TRANSCRIBE);
        } else {
            StartRecordingJob job = new StartRecordingJob(this.context, this.anchorView, this.onSuccess, this.onFailed, null);
            ow3.c(this.scope, null, null, job, 3);
        }
        return jvx.a;
    }
}
