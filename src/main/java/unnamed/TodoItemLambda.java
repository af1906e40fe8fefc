package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoItemLambda implements pbh {
    public final TodoViewModel viewModel;
    public final int changedFlags;

    public TodoItemLambda(TodoViewModel todoViewModel, int i) {
        this.viewModel = todoViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).intValue();
        int flags = Bits.updateFlags(this.changedFlags | 1);
        TodoViewModel todoViewModel = this.viewModel;
        TodoComposablesKt.TodoMainContent(todoViewModel, composer, flags);
        return UnitValue.UNIT;
    }
}
