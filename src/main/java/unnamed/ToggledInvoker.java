package unnamed;

public final class ToggledInvoker implements zah {
    public final bbh action;
    public final boolean enabled;

    public ToggledInvoker(bbh function1, boolean z) {
        this.action = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        bbh function1 = this.action;
        Boolean enabled = !this.enabled;
        function1.invoke(enabled);
        return jvx.a;
    }
}
