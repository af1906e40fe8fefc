package unnamed;

/**
 * Callback that accepts a String and discards it. null raises NullPointerException and a
 * non-String raises ClassCastException.
 */
public final class StringNoOpAction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ((String) obj).getClass();
        return UnitValue.UNIT;
    }
}
