package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
        ow3.c(this.$scope, null, null, new TodoLongPressAction(this.$todoDetail, this.$todoState, null), 3);
        return Unit.INSTANCE;
    }
}
