package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class LaunchTodoAction implements zah {
    public final pgd $scope;
    public final TodoViewModel $todoDetail;
    public final PositionSourceState $todoState;

    public LaunchTodoAction(pgd scope, TodoViewModel todoDetail, PositionSourceState todoState) {
        this.$scope = scope;
        this.$todoDetail = todoDetail;
        this.$todoState = todoState;
    }

    @Override
    public final Object invoke() {
        ow3.c(this.$scope, null, null, new TodoLongPressAction(this.$todoDetail, this.$todoState, null), 3);
        return jvx.a;
    }
}
