package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoListContent implements pbh {
    public final TodoViewModel singleGroupContent;
    public final ThunkCallback titleContent;
    public final ThunkCallback bodyContent;
    public final SingleParamCallback onTodoClick;
    public final SingleParamCallback onTodoLongClick;
    public final ThunkCallback trailingContent;

    public TodoListContent(TodoViewModel todoViewModel, ThunkCallback unitCallback, ThunkCallback unitCallback2, SingleParamCallback singleParamCallback, SingleParamCallback singleParamCallback2, ThunkCallback unitCallback3, int i) {
        this.singleGroupContent = todoViewModel;
        this.titleContent = unitCallback;
        this.bodyContent = unitCallback2;
        this.onTodoClick = singleParamCallback;
        this.onTodoLongClick = singleParamCallback2;
        this.trailingContent = unitCallback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a pzc. The flag argument is always Bits.b(1), whatever obj2 holds.
        TodoComposablesKt.TodoPage(this.singleGroupContent, this.titleContent, this.bodyContent, this.onTodoClick, this.onTodoLongClick, this.trailingContent, (pzc) obj, Bits.b(1));
        return UnitValue.UNIT;
    }
}
