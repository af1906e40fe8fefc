package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoCardHistoryViewModel", f = "TodoCardHistoryViewModel.kt", l = {117, 118}, m = "deleteTodos", v = 1)
public final class DeleteTodosContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final TodoCardHistoryViewModel this$0;

    public DeleteTodosContinuation(TodoCardHistoryViewModel todoCardHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = todoCardHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label with the sign bit before re-entry, which Kotlin suspend functions use to
        // detect a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteTodos(null, this);
    }
}
