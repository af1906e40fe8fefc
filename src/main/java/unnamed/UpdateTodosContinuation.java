package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoHistoryViewModel", f = "TodoHistoryViewModel.kt", l = 161, m = "updateTodos", v = 1)
public final class UpdateTodosContinuation extends ContinuationImpl {
    public final TodoHistoryViewModel viewModel;
    public Object result;
    public int label;

    public UpdateTodosContinuation(TodoHistoryViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return viewModel.updateTodos(null, this);
    }
}
