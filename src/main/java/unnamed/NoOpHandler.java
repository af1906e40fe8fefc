package unnamed;

public final class NoOpHandler implements bbh {
    @Override
    public final Object invoke(Object object) {
        // A non-Offset2 argument throws ClassCastException. Otherwise nothing happens.
        Offset2 offset = (Offset2)object;
        return jvx.a;
    }
}
