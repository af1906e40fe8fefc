package unnamed;

/**
 * Registrar that ignores the lookup container and returns a new ProvidedComponent on every create
 * call.
 */
public final class ProvidedComponentFactory implements ComponentRegistrar2 {
    @Override
    public final Object create(ComponentLookup container) {
        return new ProvidedComponent();
    }
}
