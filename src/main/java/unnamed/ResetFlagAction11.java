package unnamed;

public final class ResetFlagAction11 implements zah {
    public final FlagState flag;

    public ResetFlagAction11(FlagState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.state.setValue(Boolean.FALSE);
        return jvx.a;
    }
}
