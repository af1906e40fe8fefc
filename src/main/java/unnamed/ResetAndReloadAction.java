package unnamed;

public final class ResetAndReloadAction implements ThunkCallback {
    public final SingleParamCallback onReset;
    public final SingleParamCallback onReload;
    public final Event state;

    public ResetAndReloadAction(Event event, SingleParamCallback singleParamCallback, SingleParamCallback singleParamCallback2) {
        this.onReset = singleParamCallback;
        this.onReload = singleParamCallback2;
        this.state = event;
    }

    @Override
    public final Object invoke() {
        // Order matters: the reset callback gets false first, and only then does the reload
        // callback get the stored event.
        onReset.invoke(Boolean.valueOf(false));
        onReload.invoke(state);
        return UnitValue.UNIT;
    }
}
