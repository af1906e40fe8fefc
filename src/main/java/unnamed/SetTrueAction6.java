package unnamed;

public final class SetTrueAction6 implements zah {
    public final f4m state;

    public SetTrueAction6(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return jvx.a;
    }
}
