/*
 * Holds the suspended state of AudioPlayViewModel.deleteMarker between suspension points, keeping
 * the marker, an index and the resume label across resumptions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayViewModel", f = "AudioPlayViewModel.kt", l = {333, 336, 337}, m = "deleteMarker", v = 1)
public final class DeleteMarkerContinuation2 extends ContinuationImpl {
    public int index;
    public AudioMarker marker;
    public int label;
    // The view model is kept so that resuming can re-enter deleteMarker on the same instance.
    public final AudioPlayViewModel viewModel;

    public DeleteMarkerContinuation2(AudioPlayViewModel audioPlayViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = audioPlayViewModel;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells deleteMarker that it is being resumed with this
        // continuation rather than called fresh; the lower bits still select the resume point.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is passed because a resumed call reads its saved marker from
        // this object instead.
        return this.viewModel.deleteMarker(null, this);
    }
}
