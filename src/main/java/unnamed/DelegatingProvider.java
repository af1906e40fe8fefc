/*
 * Factory that gets a ModuleComponent from the wrapped factory and returns that component's
 * provide() result, cast to TypeReporter.
 */
package unnamed;

public final class DelegatingProvider implements ComponentFactory {
    public final ComponentFactory delegate;

    public DelegatingProvider(ComponentFactory componentFactory) {
        this.delegate = componentFactory;
    }

    @Override // unnamed.ComponentFactory
    public final Object get() {
        Object instance = ModuleHolder.INSTANCE;
        return (TypeReporter) ((ModuleComponent) this.delegate.get()).provide();
    }
}
