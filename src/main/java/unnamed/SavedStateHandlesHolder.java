/*
 * Saved-state provider that merges state restored from the registry with the state of each
 * saved-state handle. restoreState runs once per save cycle: it consumes the bundle stored under
 * the provider key and merges it into restoredState. saveState copies the restored bundle, adds a
 * non-empty sub-bundle per handle key, and clears the restored flag so that a later restore runs
 * again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class SavedStateHandlesHolder implements SavedStateRegistry.SavedStateProvider {
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateRegistry registry;
    public final LazyValue3 handlesProvider;

    public SavedStateHandlesHolder(SavedStateRegistry savedStateRegistry, SchemaProviderUtils schemaProviderUtils) {
        savedStateRegistry.getClass();
        this.registry = savedStateRegistry;
        // The handles are created lazily, on first access, from the given argument.
        Function0 handlesFactory = () -> androidx.lifecycle.w.c(schemaProviderUtils);
        this.handlesProvider = new LazyValue3<>(handlesFactory);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleUtils.bundleOf(new Pair[0]);
        Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandles) this.handlesProvider.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandleEntry) entry.getValue()).holder.provider.saveState();
            // Empty bundles are skipped, so a handle with nothing to save leaves no key.
            if (!saveState.isEmpty()) {
                str.getClass();
                bundle.putBundle(str, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }
        // consumeRestoredStateForKey hands a bundle out only once, and later calls for the key
        // return null. That is why the bundle is merged into restoredState.
        Bundle consumedState = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = BundleUtils.bundleOf(new Pair[0]);
        Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        if (consumedState != null) {
            bundle.putAll(consumedState);
        }
        this.restoredState = bundle;
        this.restored = true;
        SavedStateHandles savedStateHandles = (SavedStateHandles) this.handlesProvider.getValue();
    }
}
