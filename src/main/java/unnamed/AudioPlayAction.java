/*
 * A Kotlin Function0 callback for the audio play screen. When the captured flag is set, it first
 * logs a "points_insufficient" transcribe click, tagged with the normalized source of the note
 * currently in the view model's audio state. In every case it then launches
 * HandleTokenCastCoroutine in the captured scope with the activity and the captured loading state,
 * and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import com.lorleto.prirelia.common.ui.note.add.audio.HandleTokenCastCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioPlayAction implements Function0 {

    public final boolean $showInsufficientPoints;
    public final AudioPlayActivity activity;
    public final CoroutineScope scope;
    public final LoadingState audioRequest;

    public AudioPlayAction(boolean z, AudioPlayActivity audioPlayActivity, CoroutineScope coroutineScope3, LoadingState loadingState) {
        this.$showInsufficientPoints = z;
        this.activity = audioPlayActivity;
        this.scope = coroutineScope3;
        this.audioRequest = loadingState;
    }

    @Override
    public final Object invoke() {
        boolean showInsufficientPoints = this.$showInsufficientPoints;
        AudioPlayActivity activity = this.activity;
        // Logging happens only on the insufficient-points path; the coroutine launch below runs
        // whether or not the flag is set.
        if (showInsufficientPoints) {
            int flag = AudioPlayActivity.DEFAULT_FLAG;
            // The state value may be null before any note has loaded, so null is passed as the
            // source and normalizeSource decides how to label it.
            NoteRecord source1 = (NoteRecord) activity.getViewModel().getAudioState().state.getValue();

            TranscribeScreens.logTranscribeClick(activity, "points_insufficient",
                    WatchSourceKt.normalizeSource(source1 != null ? source1.getSource() : null));
        }

        HandleTokenCastCoroutine coroutine = new HandleTokenCastCoroutine(activity, this.audioRequest, null);
        // launch returns immediately; the coroutine runs later in the scope, so invoke does not
        // wait for it to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
