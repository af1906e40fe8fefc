package unnamed;

public final class FloatIgnoringCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }
}
