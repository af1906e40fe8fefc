package unnamed;

public final class ReturningUnitAction implements zah {
    public final zah action;

    public ReturningUnitAction(zah action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return jvx.a;
    }
}
