package unnamed;

public final class BooleanStateSetter implements bbh {
    public final f4m state;

    public BooleanStateSetter(f4m state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        this.state.setValue((Boolean) p1);
        return jvx.a;
    }
}
