/*
 * Continuation for AudioPlaybackController.refreshState. It keeps the latest result and a resume
 * label between suspensions and re-enters refreshState when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.MemoAudioPlayPageState", f = "AudioPlayViewModel.kt", l = {
        832,
        835}, m = "fetchCurrentState", v = 1)
public final class FetchCurrentStateContinuation extends ContinuationImpl {
    public MutableState3 state;
    public Object result;
    public final AudioPlaybackController viewModel;
    public int label;

    public FetchCurrentStateContinuation(AudioPlaybackController viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so refreshState continues from its
        // stored point instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return viewModel.refreshState(this);
    }
}
