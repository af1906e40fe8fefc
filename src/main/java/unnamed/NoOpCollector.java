package unnamed;

public final class NoOpCollector implements nwg {
    public static final NoOpCollector INSTANCE;

    @Override
    public Object collect(owg<?> collector, zcd<? super jvx> completion) {
        // Completes at once without emitting any value to the collector.
        return jvx.a;
    }

    static {
        NoOpCollector instance = new NoOpCollector();
        INSTANCE = instance;
    }
}
