package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoHistoryViewModel", f = "TodoHistoryViewModel.kt", l = {178, 179}, m = "deleteTodos", v = 1)
public final class DeleteTodosContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final TodoHistoryViewModel viewModel;
    public List todoIds;

    public DeleteTodosContinuation2(TodoHistoryViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption. deleteTodos then continues from the state
        // saved in this object instead of starting over with the null argument.
        this.state |= Integer.MIN_VALUE;
        return viewModel.deleteTodos(null, this);
    }
}
