package unnamed;

public final class InvokeDelegate implements zah {
    public final zah delegate;

    public InvokeDelegate(zah function0) {
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        // The delegate's result is discarded, and jvx.a is always returned.
        this.delegate.invoke();
        return jvx.a;
    }
}
