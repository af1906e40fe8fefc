package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoViewModel", f = "TodoViewModel.kt", l = {659, 664, 666}, m = "onTime", v = 1)
public final class TodoOnTimeContinuation extends ContinuationImpl {
    public TodoRecord record;
    public Object result;
    public int label;
    public final TodoViewModel viewModel;

    public TodoOnTimeContinuation(TodoViewModel todoViewModel, ContinuationImpl continuation) {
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
