package unnamed;

// Callback that ignores the value it receives.
public final class NoOpHandler2 implements bbh {
    @Override
    public final Object invoke(Object obj) {
        // The cast still throws for a non-null argument that is not an smo.
        smo value = (smo) obj;
        return jvx.a;
    }
}
