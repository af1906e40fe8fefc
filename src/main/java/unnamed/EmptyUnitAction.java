package unnamed;

public final class EmptyUnitAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
