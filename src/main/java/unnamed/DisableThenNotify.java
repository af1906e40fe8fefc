package unnamed;

public final class DisableThenNotify implements zah {
    public final ItemSelectionState controller;
    public final bbh callback;
    public final TodoHolder result;

    public DisableThenNotify(ItemSelectionState itemSelectionState, bbh callback, TodoHolder todoHolder) {
        this.controller = itemSelectionState;
        this.callback = callback;
        this.result = todoHolder;
    }

    @Override
    public final Object invoke() {
        this.controller.setAllSelected(false);
        TodoRecord todoRecord = this.result.todo;
        this.callback.invoke(todoRecord);
        return jvx.a;
    }
}
