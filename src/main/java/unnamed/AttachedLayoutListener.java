/*
 * Defers starting an intro animation until the view has been laid out while attached to a window.
 * On the first such pass the listener removes itself, takes the pending IntroAnimator from the
 * binder, clears it there, and posts an IntroStartRunnable to run on the host view's next
 * animation frame.
 */
package unnamed;

import android.view.View;

public final class AttachedLayoutListener implements View.OnLayoutChangeListener {

    public final ThemeAttributeBinder owner;

    public final SplashScreenHost host;

    public AttachedLayoutListener(ThemeAttributeBinder owner, SplashScreenHost host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.getClass();
        // A layout pass on a detached view does nothing, and the listener stays registered so a
        // later pass can still start the animation.
        if (view.isAttachedToWindow()) {
            view.removeOnLayoutChangeListener(this);
            ThemeAttributeBinder binder = owner;
            IntroAnimator animator = binder.listener;
            if (animator != null) {
                // The field is cleared before posting, so a later callback that finds it null
                // posts nothing.
                binder.listener = null;
                SplashScreenHost splash = host;
                splash.helper.getView().postOnAnimation(new IntroStartRunnable(splash, animator));
                return;
            }
        }
    }
}
