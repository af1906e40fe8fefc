package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope $scope;
    public final TodoViewModel $viewModel;

    public LaunchCoroutineAction(CoroutineScope coroutineScope3, TodoViewModel todoViewModel) {
        this.$scope = coroutineScope3;
        this.$viewModel = todoViewModel;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        TodoPage.ReloadCoroutine reloadCoroutine = new TodoPage.ReloadCoroutine(this.$viewModel, null);
        // Each call launches a separate coroutine, so repeated calls can run reloads that overlap.
        CoroutineBuilders.launch(this.$scope, null, null, reloadCoroutine, 3);
        return Unit.INSTANCE;
    }
}
