package unnamed;

import java.util.Collection;
import java.util.List;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.ui.todo.TodoCardHistoryViewModel$deleteTodos$2",
        f = "TodoCardHistoryViewModel.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class DeleteTodosSuspend extends SuspendLambda2 implements Function2 {
    public final TodoCardHistoryViewModel viewModel;
    public final List<TodoItem2> todos;

    public DeleteTodosSuspend(TodoCardHistoryViewModel viewModel, List<TodoItem2> todos,
                              Continuation3<? super DeleteTodosSuspend> continuation) {
        super(2, (Continuation3) continuation);
        this.viewModel = viewModel;
        this.todos = todos;
    }

    @Override
    public final Continuation3<Unit> create(Object obj, Continuation3<?> continuation) {
        // Each call gets a new instance holding the same view model and the same list reference.
        return (Continuation3<Unit>) (Continuation3) new DeleteTodosSuspend(this.viewModel, this.todos, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteTodosSuspend apply = (DeleteTodosSuspend) (Object) create(obj, (Continuation3<?>) obj2);
        Unit unit = Unit.a;
        return apply.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.b(obj);
        return this.viewModel.todoCards.removeAll((Collection<TodoItem2>) this.todos);
    }
}
