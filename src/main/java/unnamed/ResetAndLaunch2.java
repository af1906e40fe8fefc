package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class ResetAndLaunch2 implements ThunkCallback {
    public final MutableState flag;

    public final CoroutineScope3 scope;

    public final TodoViewModel todoItem;

    public ResetAndLaunch2(MutableState mutableState, CoroutineScope3 coroutineScope, TodoViewModel todoItem) {
        this.flag = mutableState;
        this.scope = coroutineScope;
        this.todoItem = todoItem;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);

        ResetAndLaunchBlock block = new ResetAndLaunchBlock(this.todoItem, null);
        CoroutineLauncher4.launch(this.scope, null, null, block, 3);
        return UnitValue.UNIT;
    }
}
