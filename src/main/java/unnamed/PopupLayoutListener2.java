/*
 * Keeps a media control view's popup in place when the anchor view changes size. If the width or
 * height differs from before while the popup is showing, it calls q on the control view and then
 * repositions the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutListener2 implements View.OnLayoutChangeListener {
    public final androidx.media3.ui.c controlView;

    public PopupLayoutListener2(final androidx.media3.ui.c controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final androidx.media3.ui.c controlView = this.controlView;
        final int popupMargin = controlView.l;
        final PopupWindow popupWindow = controlView.k_2;
        // A pure move with unchanged width and height does nothing.
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
            controlView.q();
            // Aligns the popup's right edge margin pixels inside the control view's width and
            // places the popup that margin above the anchor's bottom. For example, width 1080,
            // popup 400 and margin 20 give x 660. The two -1 values keep the popup's current size.
            popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - popupMargin, -popupWindow.getHeight() - popupMargin, -1, -1);
        }
    }
}
