package unnamed;

public final class ConditionalInvoker3 implements zah {
    public final k4m condition;
    public final zah action;

    public ConditionalInvoker3(k4m condition, zah action) {
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (condition.s()) {
            action.invoke();
        }
        return jvx.a;
    }
}
