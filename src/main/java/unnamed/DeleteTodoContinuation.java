package unnamed;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ui.main.MainViewModel", f = "MainViewModel.kt", l = {427}, m = "deleteTodo", v = 1)
public final class DeleteTodoContinuation extends Continuation2 {
    public Object key;
    public final MainViewModel viewModel;

    public int label;

    public DeleteTodoContinuation(MainViewModel mainViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        this.label |= 1 << 31;
        return this.viewModel.deleteTodo(null, this);
    }
}
