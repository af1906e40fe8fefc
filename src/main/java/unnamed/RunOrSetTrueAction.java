package unnamed;

// kind 0 вызывает переданное действие, иначе выставляет состояние в true
public final class RunOrSetTrueAction implements zah {
    public final int kind;
    public final Object target;

    public RunOrSetTrueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // kind 0 requires target to be a zah, and any other kind requires an f4m. A mismatched
            // pair throws ClassCastException.
            case 0:
                ((zah) this.target).invoke();
                return jvx.a;
            default:
                f4m state = (f4m) this.target;
                state.setValue(Boolean.TRUE);
                return jvx.a;
        }
    }
}
