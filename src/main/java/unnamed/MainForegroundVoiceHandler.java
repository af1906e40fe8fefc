/*
 * Reacts to one voice session state on the home screen as a coroutine body. A pending
 * transcription is claimed for ChatMode.HOME through VoiceSessionManager.tryStartDelivery; if that
 * returns a Transcribing state, any job already in jobState is cancelled and a
 * HomeVoiceTranscriptionTask is launched in scope, its Job stored back into jobState. A Failed
 * state without audio files shows a toast and clears that session's delivery. create copies the
 * captured values into a fresh instance, and invoke runs that copy.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.MainPageKt$MainForegroundLayer$2$1$1", f = "MainPage.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MainForegroundVoiceHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceSessionState $voiceState;
    public final Context $context;
    public final StateHolder<CoroutineJob> $jobState;
    public final CoroutineScope $scope;
    public final Function2<String, Boolean, Unit> $onVoiceResult;

    public MainForegroundVoiceHandler(VoiceSessionState voiceState, Context context, StateHolder<CoroutineJob> jobState, CoroutineScope scope, Function2<? super String, ? super Boolean, Unit> onVoiceResult, Continuation<? super MainForegroundVoiceHandler> $completion) {
        super(2, (Continuation) $completion);
        $voiceState = voiceState;
        $context = context;
        $jobState = jobState;
        $scope = scope;
        $onVoiceResult = (Function2<String, Boolean, Unit>) onVoiceResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new MainForegroundVoiceHandler($voiceState, $context, $jobState, $scope, $onVoiceResult, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainForegroundVoiceHandler) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // The incoming result goes through ResultUtils.throwOnFailure before any state is
        // inspected.
        ResultUtils.throwOnFailure(it);
        VoiceSessionState voiceSessionState = $voiceState;
        VoiceSessionState.PendingTranscription pendingTranscription = voiceSessionState instanceof VoiceSessionState.PendingTranscription ? (VoiceSessionState.PendingTranscription) voiceSessionState : null;
        Context context = $context;
        if (pendingTranscription != null) {
            String sessionId = pendingTranscription.sessionId;
            MainPageEntry homeEntry = HomeScreenComposables.INSTANCE;
            VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
            // A null result skips both the cancel and the launch below.
            VoiceSessionState.Transcribing transcribing = VoiceSessionManager.tryStartDelivery(ChatMode.HOME, sessionId);
            if (transcribing != null) {
                StateHolder<CoroutineJob> mutableState = $jobState;
                CoroutineJob job = mutableState.getValue();
                // Cancelling first keeps the old job from running on untracked once jobState is
                // overwritten with the new one.
                if (job != null) {
                    job.cancel(null);
                }
                HomeVoiceTranscriptionTask p = new HomeVoiceTranscriptionTask(transcribing, context, $onVoiceResult, null);
                mutableState.setValue(BuildersKt.launch($scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, p));
            }
        }
        // Checked separately from the pending branch above; only a Failed state whose files value
        // is null reaches the toast.
        VoiceSessionState.Failed failed = voiceSessionState instanceof VoiceSessionState.Failed ? (VoiceSessionState.Failed) voiceSessionState : null;
        AudioFiles files = failed != null ? failed.files : null;
        if (files == null && failed != null) {
            // Chooses between two string resources: one when the failure reason is TOO_SHORT, the
            // other for every other reason.
            int messageRes = failed.reason == RecordingError.TOO_SHORT ? 2132017314 : 2132017305;
            ToastUtils.showToastResource(context, messageRes);
            VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
            // Delivery is cleared with the failed state's own sessionId.
            VoiceSessionManager.clearDelivery(failed.sessionId);
        }
        return Unit.INSTANCE;
    }
}
