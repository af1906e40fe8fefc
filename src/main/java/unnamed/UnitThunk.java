package unnamed;

public final class UnitThunk implements ThunkCallback {
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // Always returns UnitValue.UNIT and has no side effects.
        return UnitValue.UNIT;
    }
}
