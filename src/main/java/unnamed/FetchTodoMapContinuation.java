package unnamed;

import java.util.List;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoViewModel", f = "TodoViewModel.kt", l = {536}, m = "fetchTodoMap", v = 1)
public final class FetchTodoMapContinuation extends ContinuationImpl {

    public List todoList;

    public SnapshotStateMap map;

    public Object result;

    public int label;

    public final TodoViewModel owner;

    public FetchTodoMapContinuation(TodoViewModel todoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = todoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Setting the sign bit of label marks this invocation as a resume from suspension.
        this.label |= Integer.MIN_VALUE;
        // The zero and null arguments carry no data. The call receives its state through this
        // continuation.
        return this.owner.fetchTodoMap(0L, 0L, null, null, this);
    }
}
