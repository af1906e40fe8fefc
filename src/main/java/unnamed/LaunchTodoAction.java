package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTodoAction implements Function0 {
    public final CoroutineScope $scope;
    public final TodoViewModel $todoDetail;
    public final PositionSourceState $todoState;

    public LaunchTodoAction(CoroutineScope scope, TodoViewModel todoDetail, PositionSourceState todoState) {
        this.$scope = scope;
        this.$todoDetail = todoDetail;
        this.$todoState = todoState;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the coroutine right away.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TodoLongPressAction(this.$todoDetail, this.$todoState, null));
        return Unit.INSTANCE;
    }
}
