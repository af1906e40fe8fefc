package unnamed;

public final class DefaultValueProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        return EventKind.INSTANCE.defaultValue();
    }
}
