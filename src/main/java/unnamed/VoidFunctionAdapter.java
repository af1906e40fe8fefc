package unnamed;

public final class VoidFunctionAdapter implements zah {
    public final zah delegate;

    public VoidFunctionAdapter(zah delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return jvx.a;
    }
}
