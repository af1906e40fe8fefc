/*
 * Fades up to three views together: on each animation frame it copies the animator's current float
 * value into the alpha of the holder's primary, secondary and tertiary views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TaskExecutor3 holder;

    public AlphaAnimationListener(TaskExecutor3 holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must be animating floats, or this unboxing cast fails.
        float alphaInput = (Float) animation.getAnimatedValue();
        TaskExecutor3 holder = this.holder;
        View iv;
        // Any of the three views may be null, so each is checked on its own and a missing view is
        // skipped without stopping the others.
        if ((iv = holder.primaryView) != null) {
            iv.setAlpha(alphaInput);
        }
        if ((iv = holder.secondaryView) != null) {
            iv.setAlpha(alphaInput);
        }
        if ((iv = holder.tertiaryView) != null) {
            iv.setAlpha(alphaInput);
        }
    }
}
