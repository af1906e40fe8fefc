/*
 * The coroutine continuation for the view model's note-map loading suspend function. It keeps the
 * view model so that resumption can call mapByNoteId again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel", f = "NoteViewModel.kt", l = 929, m = "loadPublishedNoteMap", v = 1)
public final class LoadPublishedNoteMapContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final NoteViewModel2 viewModel;

    public LoadPublishedNoteMapContinuation(NoteViewModel2 noteViewModel2, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = noteViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so the null argument is not used as input.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.mapByNoteId(null, this);
    }
}
