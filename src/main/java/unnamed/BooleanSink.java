package unnamed;

public final class BooleanSink<T> implements Emitter {
    public static final BooleanSink INSTANCE = new BooleanSink();

    public BooleanSink(){}

    @Override
    public final Object emit(Object input, Continuation3 continuation) {
        ((Boolean) input).booleanValue();

        return UnitValue.UNIT;
    }
}
