/*
 * Builds the component for a container. Under the InstanceRegistry class lock it creates the
 * shared instance cache on first use and looks up a fresh key, then always returns a new
 * RegisteredComponent.
 */
package unnamed;

public final class BarcodeModuleRegistrar implements ComponentRegistrar2 {
    @Override // unnamed.ComponentRegistrar2
    public final Object create(ComponentContainer componentContainer) {
        ComponentKey componentKey = componentContainer.get(ComponentKey.class);
        Class<InstanceRegistry> lock = InstanceRegistry.class;
        // Both synchronized blocks take the same class lock. Java monitors are reentrant, so the
        // inner block does not deadlock.
        synchronized (lock) {
            InstanceKey instanceKey = new InstanceKey();
            synchronized (lock) {
                // the shared cache is created lazily on first use
                if (InstanceRegistry.instanceCache == null) {
                    InstanceRegistry.instanceCache = new LazyInstanceCache(1);
                }
                CachedInstance cachedInstance = (CachedInstance) InstanceRegistry.instanceCache.get(instanceKey);
            }
        }
        return new RegisteredComponent();
    }
}
