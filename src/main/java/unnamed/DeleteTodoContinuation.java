/*
 * Holds the suspended state of the view model's deleteTodo coroutine. invokeSuspend stores the
 * resumed value in key, marks label and re-enters deleteTodo with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ui.main.MainViewModel", f = "MainViewModel.kt", l = {427}, m = "deleteTodo", v = 1)
public final class DeleteTodoContinuation extends ContinuationImpl {
    public Object key;
    public final MainViewModel viewModel;

    public int label;

    public DeleteTodoContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        // The top bit of label tells deleteTodo it is resuming this frame rather than starting a
        // new call.
        this.label |= 1 << 31;
        return this.viewModel.deleteTodo(null, this);
    }
}
