package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisableThenNotify implements Function0 {
    public final ItemSelectionState controller;
    public final Function1 callback;
    public final TodoHolder result;

    public DisableThenNotify(ItemSelectionState itemSelectionState, Function1 callback, TodoHolder todoHolder) {
        this.controller = itemSelectionState;
        this.callback = callback;
        this.result = todoHolder;
    }

    @Override
    public final Object invoke() {
        this.controller.setAllSelected(false);
        TodoRecord todoRecord = this.result.getTodo();
        this.callback.invoke(todoRecord);
        return Unit.INSTANCE;
    }
}
