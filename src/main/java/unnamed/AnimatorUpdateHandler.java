/*
 * Relays each frame of a ValueAnimator to a TaskExecutor3: the animated value is read as a Float
 * and handed to setAnimatedValue.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler
    implements ValueAnimator.AnimatorUpdateListener {
    public final TaskExecutor3 target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The cast assumes a float animator; any other value type throws ClassCastException here.
        float f = (Float) valueAnimator.getAnimatedValue();
        this.target.setAnimatedValue(f);
    }

    public AnimatorUpdateHandler(TaskExecutor3 target) {
        this.target = target;
    }
}
