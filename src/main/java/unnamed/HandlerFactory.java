/*
 * Callback that ignores its HandlerScope argument and returns a new PinnedPoolHandle around the
 * stored pinned pool item on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HandlerFactory implements Function1 {
    public final PinnedPoolItem factory;

    public HandlerFactory(PinnedPoolItem pinnedPoolItem) {
        this.factory = pinnedPoolItem;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        // A non-null argument that is not a HandlerScope throws ClassCastException.
        HandlerScope scope = (HandlerScope) obj;
        return new PinnedPoolHandle(this.factory);
    }
}
