/*
 * Dispose handler for a Compose DisposableEffect that releases the RingScope first and then
 * detaches that scope's activity.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ResourceDisposer implements DisposableEffectResult {
    public final RingScope scope;

    public ResourceDisposer(RingScope scope) {
        this.scope = scope;
    }

    @Override
    public final void dispose() {
        RingScope scope = this.scope;
        scope.release();
        scope.activity.detach();
    }
}
