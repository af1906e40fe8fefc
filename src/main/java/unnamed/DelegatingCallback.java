package unnamed;

public final class DelegatingCallback implements zah {
    public final zah action;

    public DelegatingCallback(final zah thunkCallback) {
        action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return jvx.a;
    }
}
