/*
 * Drives the alpha of the owner's view from a ValueAnimator, setting it once per animation update.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewHolder owner;

    public AlphaUpdateListener(ViewHolder viewHolder) {
        this.owner = viewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // This assumes a float animator, because any other animated value type throws
        // ClassCastException here.
        this.owner.view.setAlpha(((Float) animatedValue).floatValue());
    }
}
