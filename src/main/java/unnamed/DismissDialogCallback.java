package unnamed;

public final class DismissDialogCallback implements ThunkCallback {
    public final DialogState dialogState;

    public DismissDialogCallback(DialogState dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        this.dialogState.visible.setValue(false);
        return UnitValue.UNIT;
    }
}
