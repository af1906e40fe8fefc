package unnamed;

/**
 * Takes a Float and ignores it. A non-Float argument throws ClassCastException.
 */
public final class NoOpFloatCallback implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return UnitValue.UNIT;
    }
}
