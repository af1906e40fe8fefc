/*
 * Drawable callback that turns each invalidation into a run of the stored InvalidateTask. The
 * drawable passed in is ignored, so every drawable sharing this callback triggers the same task.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CallbackDrawableCallback extends CallbackDrawable.BaseCallback {
    public final CallbackDrawable.InvalidateTask callback;

    public CallbackDrawableCallback(CallbackDrawable.InvalidateTask invalidateTask) {
        this.callback = invalidateTask;
    }

    @Override // unnamed.CallbackDrawable.BaseCallback
    public final void invalidateDrawable(Drawable who) {
        this.callback.run();
    }
}
