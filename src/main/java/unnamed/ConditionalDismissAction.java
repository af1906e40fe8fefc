package unnamed;

public final class ConditionalDismissAction implements ThunkCallback {
    public final ItemSelectionState dialogState;
    public final Callbacks listener;
    public final ThunkCallback onCancel;
    public final ThunkCallback onConfirm;
    public final boolean useFirst;

    public ConditionalDismissAction(final ItemSelectionState dialogState, final Callbacks listener, final boolean useFirst, final ThunkCallback onConfirm, final ThunkCallback onCancel) {
        this.dialogState= dialogState;
        this.listener= listener;
        this.useFirst= useFirst;
        this.onConfirm= onConfirm;
        this.onCancel= onCancel;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setAllSelected(false);
        final Callbacks listener = this.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        if (this.useFirst) {
            this.onConfirm.invoke();
        }
        else {
            this.onCancel.invoke();
        }
        return UnitValue.UNIT;
    }
}
