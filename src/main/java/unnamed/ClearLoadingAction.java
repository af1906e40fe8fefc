package unnamed;

public final class ClearLoadingAction implements ThunkCallback {
    public final ObservableState loadingState;

    public ClearLoadingAction(ObservableState mutableState) {
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only sets the loading flag to false and has no other effect.
        loadingState.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
