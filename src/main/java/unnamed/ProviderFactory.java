package unnamed;

/**
 * Factory that builds a new ActivityLifecycleObserver on each get, from the LifecycleSource its
 * provider returns at that moment.
 */
public final class ProviderFactory implements InstanceFactory {
    public final InstanceProvider<LifecycleSource> provider;

    public ProviderFactory(InstanceProvider<LifecycleSource> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ActivityLifecycleObserver(this.provider.get());
    }
}
