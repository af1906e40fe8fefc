/*
 * Provider that takes its factory straight from the wrapped ActivityInjector on every call, with
 * nothing cached here.
 */
package unnamed;

public final class ForwardingProvider extends FactoryProvider {
    public final ActivityInjector delegate;

    public ForwardingProvider(ActivityInjector activityInjector) {
        this.delegate = activityInjector;
    }

    @Override // unnamed.FactoryProvider
    public final ViewModelFactoryHelper.Factory provideFactory() {
        return this.delegate.provideFactory();
    }
}
