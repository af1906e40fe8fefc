/*
 * Each get pulls a RecordIdFactory from the provider and wraps it in a new RecordIdGenerator, so
 * no two calls return the same generator.
 */
package unnamed;

public final class RecordIdGeneratorProvider implements b1g {
    public final i1q<RecordIdFactory> factoryProvider;

    public RecordIdGeneratorProvider(final i1q<RecordIdFactory> provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        RecordIdFactory factory = factoryProvider.get();
        return new RecordIdGenerator(factory);
    }
}
