package unnamed;

public final class PrepareAndRunAction implements ThunkCallback {
    public final ThunkCallback onDone;
    public final f4m selectedState;
    public final String label;
    public final ConnectionState5 repository;
    public final ThunkCallback onStart;
    public final ThunkCallback onError;
    public final SingleParamCallback mapper;
    public final f4m flagState;

    public PrepareAndRunAction(ConnectionState5 repository, ThunkCallback onDone, ThunkCallback onStart, ThunkCallback onError, SingleParamCallback mapper, f4m selectedState, f4m flagState, String label) {
        this.onDone = onDone;
        this.selectedState = selectedState;
        this.label = label;
        this.repository = repository;
        this.onStart = onStart;
        this.onError = onError;
        this.mapper = mapper;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        f4m selectedState = this.selectedState;
        ProcessResult result = DevicePairingScreens.reduceState((PairingState) selectedState.getValue(), DeviceSearchEvent.Later.INSTANCE);
        DevicePairingScreens.handleResult(this.label, this.repository, this.onStart, this.onError, this.mapper, this.flagState, selectedState, result);
        this.onDone.invoke();
        return UnitValue.UNIT;
    }
}
