/*
 * Suspension state for the view model's deleteMemo coroutine: it keeps the result passed on resume
 * and a label for the resume point, then re-enters deleteMemo with itself as the continuation.
 * deleteMemo then continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationInfo(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailViewModel", f = "NoteDetailViewModel.kt", l = {147, 150}, m = "deleteMemo", v = 1)
public final class DeleteMemoContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final NoteDetailViewModel viewModel;

    public DeleteMemoContinuation(NoteDetailViewModel noteDetailViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = noteDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the call is being resumed.
        this.label |= 0x80000000;
        // deleteMemo is re-entered with a null first argument; the flag, result and label held
        // here carry the state it resumes from.
        return this.viewModel.deleteMemo(null, this);
    }
}
