/*
 * Resume point for the addTodo suspend function. Its fields result, label and pending carry the
 * suspended call's state between resumptions.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation of {@code TodoViewModel.addTodo}; re-enters it with the resumed result. */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoViewModel", f = "TodoViewModel.kt", l = {643, 645}, m = "addTodo", v = 1)
public final class TodoAddTodoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TodoViewModel viewModel;
    public TodoRecord pending;

    public TodoAddTodoContinuation(TodoViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The resumed value is saved before re-entry so that addTodo can read it from this object.
        this.result = result;
        // Setting the sign bit of label follows the Kotlin suspend state-machine convention for
        // marking a continuation as resumed, before it is passed back into addTodo.
        label |= Integer.MIN_VALUE;
        return viewModel.addTodo(null, this);
    }
}
