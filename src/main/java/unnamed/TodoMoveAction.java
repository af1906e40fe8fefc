package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TodoMoveAction implements Function0 {
    public final TodoViewModel todoList;
    public final TodoRecord item;

    public TodoMoveAction(TodoViewModel a, TodoRecord b) {
        this.todoList = a;
        this.item = b;
    }

    @Override
    public final Object invoke() {
        this.todoList.attachToList(this.item);
        return Unit.INSTANCE;
    }
}
