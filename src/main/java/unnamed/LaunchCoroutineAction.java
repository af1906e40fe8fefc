package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class LaunchCoroutineAction implements ThunkCallback {
    public final CoroutineScope3 $scope;
    public final TodoViewModel $viewModel;

    public LaunchCoroutineAction(CoroutineScope3 coroutineScope3, TodoViewModel todoViewModel) {
        this.$scope = coroutineScope3;
        this.$viewModel = todoViewModel;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        TodoPage.ReloadCoroutine reloadCoroutine = new TodoPage.ReloadCoroutine(this.$viewModel, null);
        CoroutineBuilders.launch(this.$scope, null, null, reloadCoroutine, 3);
        return UnitValue.UNIT;
    }
}
