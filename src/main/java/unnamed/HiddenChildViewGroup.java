/*
 * A zero-size container that never lays out and tells child-count queries it is empty. It exposes
 * its children only while its superclass draw pass runs inside dispatchDraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/** Reports no children except while drawing, and draws only when a child asks for it. */
public final class HiddenChildViewGroup extends ViewGroup {
    /**
     * True only inside dispatchDraw's try block. getChildCount reads it to decide whether the
     * children are visible.
     */
    public boolean childrenVisible;

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    protected HiddenChildViewGroup() {
        super(null);
    }

    @Override // android.view.View
    public final void requestLayout() {
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures as 0 by 0, whatever specs the parent passes.
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        // Calls the superclass count directly, because this class's own override returns 0 while
        // childrenVisible is false.
        int childCount = super.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Throws NullPointerException if getChildAt returned null.
            child.getClass();
            // The cast requires every child to be a DrawFlagView. The first child with
            // drawRequested set triggers one superclass draw of all children, and then the method
            // returns. The finally block resets the flag even if drawing throws.
            if (((DrawFlagView) child).drawRequested) {
                this.childrenVisible = true;
                try {
                    super.dispatchDraw(canvas);
                    return;
                } finally {
                    this.childrenVisible = false;
                }
            }
        }
    }

    @Override // android.view.ViewGroup
    public int getChildCount() {
        if (this.childrenVisible) {
            return super.getChildCount();
        }
        return 0;
    }
}
