/*
 * Shows the action-mode popup and brings its view to full opacity. It fades the view in when the
 * sub-decor is installed and laid out, and shows it at once otherwise. A running fade is kept in
 * the helper's fadeAnimation field so that a later run can cancel it.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {
    public final ActionModeHelper popup;

    public PopupShowRunnable(ActionModeHelper actionModeHelper) {
        this.popup = actionModeHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionModeHelper actionModeHelper = this.popup;
        // Shows the popup relative to actionModeView at offset 0,0.
        actionModeHelper.actionModePopup.showAtLocation(actionModeHelper.actionModeView, 55, 0, 0);
        PropertyAnimator fadeAnimation = this.popup.fadeAnimation;
        // Cancelling a leftover fade keeps two animations from driving alpha at the same time.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        ActionModeHelper actionModeHelper2 = this.popup;
        if (actionModeHelper2.subDecorInstalled) {
            View view = actionModeHelper2.subDecor;
            // A fade is started only once the sub-decor has been laid out; otherwise the fallback
            // below sets full opacity directly.
            if (view != null && view.isLaidOut()) {
                this.popup.actionModeView.setAlpha(0.0f);
                PropertyAnimator animation = ViewAnimations.animate(this.popup.actionModeView);
                animation.alpha(1.0f);
                ActionModeHelper actionModeHelper3 = this.popup;
                actionModeHelper3.fadeAnimation = animation;
                animation.setListener(new AnimationListener() {
                    @Override // unnamed.AnimationListener
                    public final void onAnimationStart() {
                        PopupShowRunnable.this.popup.actionModeView.setVisibility(0);
                    }

                    @Override // unnamed.AnimationListener
                    public final void onAnimationEnd() {
                        ActionModeHelper actionModeHelper4 = PopupShowRunnable.this.popup;
                        actionModeHelper4.actionModeView.setAlpha(1.0f);
                        // Clearing the listener and the field once the fade finishes leaves
                        // nothing for the next run to cancel.
                        actionModeHelper4.fadeAnimation.setListener(null);
                        actionModeHelper4.fadeAnimation = null;
                    }
                });
                // Returning here skips the immediate path, so alpha is not forced to 1 before the
                // fade runs.
                return;
            }
        }
        this.popup.actionModeView.setAlpha(1.0f);
        this.popup.actionModeView.setVisibility(0);
    }
}
