package unnamed;

public final class DelegatingAction implements ThunkCallback {
    public final ThunkCallback delegate;

    public DelegatingAction(ThunkCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        delegate.invoke();
        return UnitValue.UNIT;
    }
}
