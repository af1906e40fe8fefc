package unnamed;

public final class ReturnUnitLambda implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
