package unnamed;

/**
 * Invoking this always throws, because no LocalSavedStateRegistryOwner was provided.
 */
public final class MissingSavedStateRegistryOwner implements ThunkCallback {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
    }
}
