package unnamed;

public final class HideSheetAction implements ThunkCallback {
    public final UpdateDialogFragment sheet;

    public HideSheetAction(UpdateDialogFragment updateDialogFragment) {
        this.sheet = updateDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.sheet.W(false, false);
        return UnitValue.UNIT;
    }
}
