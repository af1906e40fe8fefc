package unnamed;

public final class NoOpResultHandler implements SingleParamCallback {

    @Override
    public final Object invoke(final Object o) {
        // The cast rejects non-Entry input; the entry is otherwise ignored.
        Outcome.Entry entry = (Outcome.Entry) o;
        return UnitValue.UNIT;
    }
}
