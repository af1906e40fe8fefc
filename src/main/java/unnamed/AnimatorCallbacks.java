/*
 * Forwards an animator's start, cancel and end events to an AnimationHandler, dropping the
 * Animator argument. A cancelled Animator calls onAnimationCancel and then onAnimationEnd, so the
 * handler gets onCancel followed by onEnd. Events the adapter leaves empty, such as repeat and
 * pause, are not forwarded.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final AnimationHandler listener;
    public final View target;

    public AnimatorCallbacks(AnimationHandler animationHandler, View view) {
        this.listener = animationHandler;
        this.target = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.listener.onCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onEnd();
    }
}
