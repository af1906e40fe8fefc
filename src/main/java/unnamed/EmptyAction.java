package unnamed;

public final class EmptyAction implements zah {
    @Override
    public final Object invoke() {
        return jvx.a;
    }
}
