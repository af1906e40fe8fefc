package unnamed;

public final class MotionEventRejector implements SingleParamCallback {
    @Override
    public final Object invoke(Object p) {
        return Boolean.FALSE;
    }
}
