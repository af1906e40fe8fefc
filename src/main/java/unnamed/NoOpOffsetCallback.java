package unnamed;

/**
 * Ignores the offset. An argument that is not a PointerOffset still fails the cast.
 */
public final class NoOpOffsetCallback implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        PointerOffset offset = (PointerOffset) obj;
        return UnitValue.UNIT;
    }
}
