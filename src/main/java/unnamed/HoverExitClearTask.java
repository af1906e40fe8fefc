/*
 * Runnable bound to one AndroidComposeView. It clears the view's g5 flag and then checks the
 * stored event Y4. A hover-exit event (masked action 10) is passed to b0; anything else is only
 * logged, and a null Y4 throws at the getClass check.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class HoverExitClearTask implements Runnable {
    public final AndroidComposeView view;

    public HoverExitClearTask(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void run() {
        this.view.g5 = false;
        MotionEvent motionEvent = this.view.Y4;
        motionEvent.getClass();
        if (motionEvent.getActionMasked() == 10) {
            this.view.b0(motionEvent);
        } else {
            Logger4.a("The ACTION_HOVER_EXIT event was not cleared.");
        }
    }
}
