package unnamed;

/**
 * Accepts a PointerOffset and ignores it. A value of another type throws on the cast.
 */
public final class NoOpOffsetCallback implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        PointerOffset offset = (PointerOffset) obj;
        return UnitValue.UNIT;
    }
}
