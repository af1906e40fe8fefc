package unnamed;

public final class DelegatingAction3 implements zah {
    public final zah action;

    public DelegatingAction3(zah action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return jvx.a;
    }
}
