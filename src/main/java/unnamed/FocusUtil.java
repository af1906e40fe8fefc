/*
 * Helpers that bridge Android View focus with a six-value focus direction. They convert between
 * that direction and the View FOCUS_* constants, compute a view's focused rectangle relative to a
 * root view, and move focus into a view for a direction and an optional previous rectangle. The
 * geometry helper writes into two shared static scratch buffers.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

public final class FocusUtil {
    /**
     * Reused by each calculateBoundingRectRelativeTo call; each position is read out before the
     * next getLocationInWindow overwrites it.
     */
    public static final int[] location = new int[2];

    public static final Rect focusedRect = new Rect();

    /**
     * Shifts the view's focused rect by the view's window offset from the root; the last two
     * values are the right and bottom edges. E.g. a view at (100,200), a root at (40,50) and a
     * focused rect (5,10)-(25,40) give (65,160,85,190).
     */
    public static final FloatRect calculateBoundingRectRelativeTo(View view, View root) {
        int[] coordinates = location;
        view.getLocationInWindow(coordinates);
        int viewLeft = coordinates[0];
        int viewTop = coordinates[1];
        root.getLocationInWindow(coordinates);
        int rootLeft = coordinates[0];
        float offsetY = viewTop - coordinates[1];
        Rect rect = focusedRect;
        view.getFocusedRect(rect);
        float offsetX = viewLeft - rootLeft;
        float left = rect.left + offsetX;
        float top = offsetY + rect.top;
        float width = rect.width() + left;
        float height = rect.height() + offsetY + rect.top;
        return new FloatRect(left, top, width, height);
    }

    /**
     * A null direction means a plain requestFocus with no rect; a group that is already focused
     * reports success without doing anything.
     */
    public static final boolean requestInteropFocus(View view, Integer num, Rect rect) {
        View findFocus;
        boolean focus;
        if (num == null) {
            return view.requestFocus();
        }
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(num.intValue(), rect);
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup.isFocused()) {
            return true;
        }
        // A focusable group that holds no focused descendant takes focus itself instead of
        // searching its children.
        if (viewGroup.isFocusable()) {
            if (!viewGroup.hasFocus()) {
                return viewGroup.requestFocus(num.intValue(), rect);
            }
        }
        if (view instanceof AndroidComposeView) {
            focus = ((AndroidComposeView) view).requestFocus(num.intValue(), rect);
        } else {
            if (rect != null) {
                // With a previous rect, the nearest candidate from that rect in the given
                // direction gets focus; if there is none, the group itself is asked.
                View findNextFocusFromRect = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, num);
                if (findNextFocusFromRect != null) {
                    return findNextFocusFromRect.requestFocus(num.intValue(), rect);
                }
                return viewGroup.requestFocus(num.intValue(), rect);
            }
            if (viewGroup.hasFocus()) {
                findFocus = viewGroup.findFocus();
            } else {
                findFocus = null;
            }
            // Without a rect, the search starts from the group's currently focused descendant, or
            // from nothing if it has none.
            View next = FocusFinder.getInstance().findNextFocus(viewGroup, findFocus, num);
            if (next != null) {
                return next.requestFocus(num.intValue());
            }
            return view.requestFocus(num.intValue());
        }
        return focus;
    }

    /**
     * Maps 5, 6, 3, 4, 1 and 2 to View.FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT,
     * FOCUS_FORWARD and FOCUS_BACKWARD; any other value gives null.
     */
    public static final Integer toAndroidFocusDirection(int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }

    /**
     * Inverse of toAndroidFocusDirection, so FOCUS_RIGHT (66) returns direction 4; unknown
     * constants give null.
     */
    public static final FocusDirectionValue toFocusDirection(int androidDirection) {
        if (androidDirection != 1) {
            if (androidDirection != 2) {
                if (androidDirection != 17) {
                    if (androidDirection != 33) {
                        if (androidDirection != 66) {
                            if (androidDirection != 130) {
                                return null;
                            }
                            return new FocusDirectionValue(6);
                        }
                        return new FocusDirectionValue(4);
                    }
                    return new FocusDirectionValue(5);
                }
                return new FocusDirectionValue(3);
            }
            return new FocusDirectionValue(1);
        }
        return new FocusDirectionValue(2);
    }
}
