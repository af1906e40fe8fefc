/*
 * Frees the shadow painter cache held by a ComposeViewAttachListener when Android asks the app to
 * trim memory; the other two callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import kotlin.Unit;

public final class CacheTrimCallbacks implements ComponentCallbacks2 {
    public final ComposeViewAttachListener this$0;

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    public CacheTrimCallbacks(ComposeViewAttachListener composeViewAttachListener) {
        this.this$0 = composeViewAttachListener;
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // 40 is TRIM_MEMORY_BACKGROUND, so only that level and higher ones clear the cache.
        if (i >= 40) {
            ComposeViewAttachListener composeViewAttachListener = this.this$0;
            ShadowPainterCache shadowPainterCache = composeViewAttachListener.cachedRecomposer;
            if (shadowPainterCache != null) {
                // Locking on the cache object keeps the clear and the lastKey reset from
                // interleaving with other code synchronized on it.
                synchronized (shadowPainterCache) {
                    ValueCache<ShadowPainterCache.ShadowKey, ShadowValue> valueCache = shadowPainterCache.cache;
                    if (valueCache != null) {
                        valueCache.clear();
                    }
                    shadowPainterCache.lastKey = null;
                    Unit unitValue = Unit.INSTANCE;
                }
            }
            // Dropping the reference after clearing leaves the emptied cache unreachable from the
            // listener.
            composeViewAttachListener.cachedRecomposer = null;
        }
    }
}
