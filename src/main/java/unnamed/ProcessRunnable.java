package unnamed;

public final class ProcessRunnable implements ThunkCallback {
    public final String tag;
    public final ConnectionState5 config;
    public final ThunkCallback onStart;
    public final ThunkCallback onStop;
    public final SingleParamCallback transform;
    public final MutableState stateRef;
    public final MutableState resultRef;

    public ProcessRunnable(MutableState mutableState, String str, ConnectionState5 connectionState5, ThunkCallback thunkCallback, ThunkCallback thunkCallback2, SingleParamCallback singleParamCallback, MutableState mutableState2) {
        this.stateRef = mutableState;
        this.tag = str;
        this.config = connectionState5;
        this.onStart = thunkCallback;
        this.onStop = thunkCallback2;
        this.transform = singleParamCallback;
        this.resultRef = mutableState2;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        MutableState mutableState = this.stateRef;
        ProcessResult processResult = DevicePairingScreens.process((ProcessState) mutableState.getValue(), DeviceSearchEvent.ShowMultiple.INSTANCE);
        DevicePairingScreens.showResult(this.tag, this.config, this.onStart, this.onStop, this.transform, this.resultRef, mutableState, processResult);
        return UnitValue.UNIT;
    }
}
