/*
 * Resumption record for the view model's checkIsMyPending suspend call: invokeSuspend saves the
 * value it resumed with, flags the label and re-enters checkIsMyPending with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationInfo(c = "com.lorleto.prirelia.common.ui.note.add.audio.OldAudioPlayPageState", f = "AudioPlayViewModel.kt", l = {656}, m = "checkIsMyPending", v = 1)
public final class CheckIsMyPendingContinuation extends ContinuationImpl {
    public final OldAudioPlayPageState viewModel;
    public int label;
    public Object result;

    public CheckIsMyPendingContinuation(OldAudioPlayPageState oldAudioPlayPageState, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = oldAudioPlayPageState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as the resume of an existing continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkIsMyPending(this);
    }
}
