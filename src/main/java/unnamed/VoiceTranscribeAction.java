/*
 * Click action with two paths, chosen by a flag fixed at construction. When transcription is
 * enabled, it dispatches VoiceAction.TRANSCRIBE with the context to the voice session manager.
 * Otherwise it launches a StartRecordingJob on the captured scope with the context, anchor view
 * and both result callbacks. It always returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceTranscribeAction implements Function0 {
    public final boolean transcribeEnabled;
    public final Context context;
    public final CoroutineScope scope;
    public final View anchorView;
    public final Function1 onSuccess;
    public final Function1 onFailed;

    public VoiceTranscribeAction(boolean transcribeEnabled, Context context, CoroutineScope scope, View anchorView, Function1 onSuccess, Function1 onFailed) {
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
            // Default start on an empty extra context, so the job runs in the scope's context and
            // invoke returns before it finishes.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        }
        return Unit.INSTANCE;
    }
}
