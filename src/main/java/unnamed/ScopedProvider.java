/*
 * Memoizing provider built on double-checked locking: the volatile instance starts as a sentinel,
 * and the first get asks the delegate under the lock, stores the value and drops the delegate.
 */
package unnamed;

/**
 * Caches the first value obtained from the wrapped factory and returns it on every later call.
 */
public final class ScopedProvider<T> implements Provider2<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile ProviderFactory delegate;
    public volatile Object instance;

    public static Provider2 of(ProviderFactory provider) {
        // A provider that is already scoped is returned as is, so it is never wrapped twice.
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scoped = new ScopedProvider<>();
        // A sentinel object, not null, marks "not yet created", so a null returned by the delegate
        // is cached too.
        scoped.instance = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    @Override
    public final T get() {
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            Object created;
            synchronized (this) {
                created = instance;
                if (created == uninitialized) {
                    created = delegate.get();
                    // Re-reading after the delegate call catches a recursive get that already
                    // stored a value; a different object means a circular dependency, while the
                    // same object is accepted.
                    Object current = instance;
                    if (current != uninitialized && current != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    instance = created;
                    // Dropping the delegate lets it be collected once the value is fixed.
                    delegate = null;
                }
            }
            return (T) created;
        }
        return (T) result;
    }
}
