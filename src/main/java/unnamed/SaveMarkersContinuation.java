/*
 * Continuation for AudioPlayViewModel.saveMarkers that keeps the markers list and the last result
 * between suspensions. On resume it marks itself with the sign bit of flags and calls saveMarkers
 * again with null markers and itself, so the stored fields supply the state.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayViewModel", f = "AudioPlayViewModel.kt", l = {306, 312, 319}, m = "saveMarkers", v = 1)
public final class SaveMarkersContinuation extends ContinuationImpl {
    public int flags;
    public List markers;
    public Object result;
    public final AudioPlayViewModel viewModel;

    public SaveMarkersContinuation(AudioPlayViewModel audioPlayViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = audioPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.saveMarkers(null, this);
    }
}
