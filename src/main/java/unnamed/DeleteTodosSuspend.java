package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.ui.todo.TodoCardHistoryViewModel$deleteTodos$2",
        f = "TodoCardHistoryViewModel.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class DeleteTodosSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoCardHistoryViewModel viewModel;
    public final List<TodoItem2> todos;

    public DeleteTodosSuspend(TodoCardHistoryViewModel viewModel, List<TodoItem2> todos,
                              Continuation<? super DeleteTodosSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.todos = todos;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteTodosSuspend(this.viewModel, this.todos, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteTodosSuspend apply = (DeleteTodosSuspend) (Object) create(obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        return apply.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure in the resumed value is rethrown here, before any item is removed.
        ResultKt.throwOnFailure(obj);
        return this.viewModel.todoCards.removeAll((Collection<TodoItem2>) this.todos);
    }
}
