package unnamed;

public final class SetTrueAction8 implements zah {
    public final f4m $visible$delegate;

    public SetTrueAction8(f4m mutableState) {
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$visible$delegate.setValue(Boolean.TRUE);
        return jvx.a;
    }
}
