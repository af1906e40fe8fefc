package unnamed;

public final class ClearFlagAction implements ThunkCallback {

    public final MutableState flagState;

    public ClearFlagAction(MutableState mutableState) {
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Always writes false, so repeated calls leave the flag false.
        this.flagState.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
