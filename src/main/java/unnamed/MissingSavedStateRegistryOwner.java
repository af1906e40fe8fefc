package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Invoking this always throws, because no LocalSavedStateRegistryOwner was provided.
 */
public final class MissingSavedStateRegistryOwner implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
    }
}
