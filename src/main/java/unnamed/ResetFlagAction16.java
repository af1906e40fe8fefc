package unnamed;

public final class ResetFlagAction16 implements ThunkCallback {
    public final DeviceStateHolder state;

    public ResetFlagAction16(DeviceStateHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Clears the pending flag, then returns UNIT to satisfy the thunk contract.
        this.state.pendingState.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
