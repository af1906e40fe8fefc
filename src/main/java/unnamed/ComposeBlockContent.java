package unnamed;

public final class ComposeBlockContent implements TwoParamCallback {
    public final TodoCardModel state;
    public final ThunkCallback onConfirm;
    public final ThunkCallback onCancel;
    public final ThunkCallback onAction;
    public final int changedFlags;

    public ComposeBlockContent(final TodoCardModel state, final ThunkCallback onAction, final ThunkCallback onCancel, final ThunkCallback onConfirm, final int changedFlags) {
        this.state = state;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        final UiComposer composer2 = (UiComposer) composer;
        ((Integer) changed).getClass();
        final int changed2 = Bits.updateChangedFlags(changedFlags | 1);
        final TodoCardModel state = this.state;
        final ThunkCallback onAction = this.onAction;
        final ThunkCallback onConfirm = this.onCancel;
        final ThunkCallback onCancel = this.onConfirm;
        TodoComposablesKt.TodoItemRow(state, onAction, onConfirm, onCancel, composer2, changed2);
        return UnitValue.UNIT;
    }
}
