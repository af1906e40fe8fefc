/*
 * Lazily fetches one value from a wrapped provider and caches it. Once a value is stored, later
 * calls return it without locking.
 */
package unnamed;

public final class SynchronizedSupplier implements Provider<Object> {
    public volatile Object instance;
    public final Provider provider;

    public SynchronizedSupplier(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == null) {
            // Double-checked locking: the volatile field is read again under the lock, so two
            // threads that both saw null call the provider only once between them.
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    // The provider's result is checked for null before it is cached.
                    TopicResponseParser.requireNonNull(result, "Argument must not be null");
                    instance = result;
                }
            }
        }
        return result;
    }
}
