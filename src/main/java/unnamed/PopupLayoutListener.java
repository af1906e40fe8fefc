/*
 * On each layout change of the watched view, this decides whether the host should be flipped. It
 * compares the root view's inner size with the space needed by the content, header, footer and
 * anchor. When that decision changes, it is stored on the host at once and a refresh is posted. A
 * width change while unflipped posts a ChipRowLayouter instead. A null content or anchor view
 * counts as zero size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final TaskExecutor3 host;

    public PopupLayoutListener(TaskExecutor3 host) {
        this.host = host;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TaskExecutor3 host = this.host;
        View rootView = host.rootView;
        // Inner size excludes padding; for example, width 420 with 10 padding on each side gives
        // 400.
        int width = (rootView.getWidth() - rootView.getPaddingLeft()) - rootView.getPaddingRight();
        int height = (rootView.getHeight() - rootView.getPaddingBottom()) - rootView.getPaddingTop();
        View contentView = host.contentView;
        int measuredWidth = TaskExecutor3.measuredWidth(contentView);
        int horizontalPadding = contentView == null ? 0 : contentView.getPaddingRight() + contentView.getPaddingLeft();
        int contentWidth = measuredWidth - horizontalPadding;
        int widthChanged = 0;
        int contentHeight;
        if (contentView == null) {
            contentHeight = 0;
        } else {
            contentHeight = contentView.getHeight();
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                contentHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        int verticalPadding;
        if (contentView == null) {
            verticalPadding = 0;
        } else {
            verticalPadding = contentView.getPaddingBottom() + contentView.getPaddingTop();
        }
        // Content height counts margins but not padding, while content width is the measured width
        // minus padding.
        int innerHeight = contentHeight - verticalPadding;
        int headerWidth = TaskExecutor3.measuredWidth(host.headerView);
        int max = Math.max(contentWidth, TaskExecutor3.measuredWidth(host.footerView) + headerWidth);
        View anchorView = host.anchorView;
        int anchorHeight;
        if (anchorView == null) {
            anchorHeight = 0;
        } else {
            anchorHeight = anchorView.getHeight();
            ViewGroup.LayoutParams anchorLayoutParams = anchorView.getLayoutParams();
            if (anchorLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams anchorMarginLayoutParams = (ViewGroup.MarginLayoutParams) anchorLayoutParams;
                anchorHeight += anchorMarginLayoutParams.topMargin + anchorMarginLayoutParams.bottomMargin;
            }
        }
        // Flip when the root's inner width is at most the wider of the content and header plus
        // footer. Also flip when its inner height is at most twice the anchor height plus the
        // content. For example, anchor 80 and content 300 need 460, so a height of 450 flips and
        // 600 does not.
        boolean shouldFlip = width <= max || height <= (anchorHeight * 2) + innerHeight;
        if (host.flipped != shouldFlip) {
            // The flag is set before posting, so later passes that reach the same result post
            // nothing.
            host.flipped = shouldFlip;
            view.post(new PopupFlipUpdate(host));
        }
        if (right - left != oldRight - oldLeft) {
            widthChanged = 1;
        }
        // Reads the flag after the update above, so the relayout is posted only when the new state
        // is unflipped and the view's width changed.
        if (!host.flipped && widthChanged != 0) {
            view.post(new ChipRowLayouter(host));
        }
    }
}
