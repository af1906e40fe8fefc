package unnamed;

public final class NoOpAction4 implements zah {
    /**
     * Does nothing and returns the unit value. Use it wherever an action is required.
     */
    @Override
    public final Object invoke() {
        return jvx.a;
    }
}
