/*
 * Callback for a failed voice session: it asks VoiceSessionManager to start delivery of the failed
 * session's id in HOME chat mode and, if that returns a Transcribing state, starts a
 * HomeVoiceTranscriptionTask in the captured scope. The MutableState holds the one job being
 * tracked, which is cancelled before its replacement is stored.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoicePlaybackTask implements Function0 {
    public final VoiceSessionState.Failed $state;
    public final MutableState $activeVoiceSessionJob$delegate;
    public final CoroutineScope $coroutineScope;
    public final Context $context;
    public final Function2 $callback;

    public VoicePlaybackTask(CoroutineScope coroutineScope3, Function2 callback, MutableState mutableState, Context context, VoiceSessionState.Failed state) {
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
        // On null, nothing is cancelled or launched and the stored job is kept.
        if (transcribing != null) {
            MutableState mutableState = this.$activeVoiceSessionJob$delegate;
            Job job = (Job) mutableState.getValue();
            if (job != null) {
                // Cancelled without a cause, so the old job ends with the default cancellation
                // exception.
                job.cancel(null);
            }
            HomeVoiceTranscriptionTask task = new HomeVoiceTranscriptionTask(transcribing, this.$context, this.$callback, null);
            // The new Job replaces the old one in the state, so a later invocation cancels this
            // one.
            mutableState.setValue(BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task));
        }
        return Unit.INSTANCE;
    }
}
