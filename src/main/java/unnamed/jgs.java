/*
 * Animator listener that logs, then runs the held hgs when an animation ends. Start, repeat and
 * cancel are ignored, and a cancelled animation still reaches onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;

public final class jgs implements Animator.AnimatorListener {
    public final hgs a;

    public jgs(hgs a) {
        this.a = a;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        krk.a("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        this.a.run();
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
