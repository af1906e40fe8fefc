/*
 * Compose disposable effect result that removes a pager item's entry, keyed by the item's id, from
 * a shared map when the effect leaves composition.
 */
package unnamed;

import java.util.Map;
import androidx.compose.runtime.DisposableEffectResult;

public final class KeyedDisposable implements DisposableEffectResult {
    public final Map registry;
    public final PagerItem key;

    public KeyedDisposable(PagerItem key, Map registry) {
        this.key = key;
        this.registry = registry;
    }

    @Override
    public final void dispose() {
        // Removing an absent id leaves the map unchanged.
        this.registry.remove(this.key.id);
    }
}
