package unnamed;

/**
 * Accepts only a GestureEvent, as the cast enforces, and ignores it.
 */
public final class IgnoreCallback implements SingleParamCallback {
    @Override
    public final Object invoke(Object object) {
        GestureEvent event = (GestureEvent) object;
        return UnitValue.UNIT;
    }
}
