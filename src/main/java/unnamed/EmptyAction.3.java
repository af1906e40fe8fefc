package unnamed;

/**
 * An action that does nothing and returns jvx.a.
 */
public final class EmptyAction implements zah {
    @Override
    public final Object invoke() {
        return jvx.a;
    }
}
