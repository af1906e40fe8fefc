package unnamed;

/**
 * A no-argument action that does nothing and always returns jvx.a.
 */
public final class UnitAction3 implements zah {
    @Override
    public final Object invoke() {
        return jvx.a;
    }
}
