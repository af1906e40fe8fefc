package unnamed;

import android.animation.ValueAnimator;

public final class FloatAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.b view;

    public FloatAnimatorUpdater(androidx.media3.ui.b b) {
        this.view = b;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        androidx.media3.ui.b failedHttpStatus = this.view;
        // The animated value must be a Float. It is stored before invalidate, so the next draw
        // reads the new value.
        failedHttpStatus.I = ((Float) animation.getAnimatedValue()).floatValue();
        failedHttpStatus.invalidate(failedHttpStatus.a);
    }
}
