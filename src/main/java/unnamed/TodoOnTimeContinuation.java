package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

@ContinuationMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoViewModel", f = "TodoViewModel.kt", l = {659, 664, 666}, m = "onTime", v = 1)
public final class TodoOnTimeContinuation extends Continuation2 {
    public TodoRecord record;
    public Object result;
    public int label;
    public final TodoViewModel viewModel;

    public TodoOnTimeContinuation(TodoViewModel todoViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = todoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onTime(null, this);
    }
}
