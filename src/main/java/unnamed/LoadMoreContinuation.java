/*
 * Continuation state for the suspending loadMore of the note view model. When resumed, it stores
 * the result, sets the sign bit of label and calls loadMore again with itself, so loadMore can
 * continue from the point where it suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel", f = "NoteViewModel.kt", l = {608}, m = "loadMore", v = 1)
public final class LoadMoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NoteViewModel2 viewModel;

    public LoadMoreContinuation(NoteViewModel2 noteViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMore(this);
    }
}
