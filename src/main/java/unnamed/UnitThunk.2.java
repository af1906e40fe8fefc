package unnamed;

/**
 * No-argument callback that does nothing except return jvx.a.
 */
public final class UnitThunk implements zah {
    @Override public final Object invoke() {
        return jvx.a;
    }
}
