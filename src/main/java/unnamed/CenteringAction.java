/*
 * Placement callback that puts one measured child in the middle of a parent of the stored width
 * and height, rounding each offset to whole pixels.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteringAction implements Function1 {

    public final int parentWidth;
    public final Placeable child;
    public final int parentHeight;

    public CenteringAction(int parentWidth, int parentHeight, Placeable child) {
        this.parentWidth = parentWidth;
        this.child = child;
        this.parentHeight = parentHeight;
    }

    // Places the child centered in the parent's bounds.
    @Override
    public final Object invoke(Object layoutScope) {
        Placeable.Placement scope = (Placeable.Placement) layoutScope;
        int width = this.child.width;
        // The leftover space is halved as a float before rounding, so odd gaps are not cut short:
        // parent 101 and child 50 give 25.5 before BitUtils.round. A child wider than the parent
        // gives a negative offset, for example (40 - 50) / 2 = -5.
        int lastX = BitUtils.round((this.parentWidth - width) / 2.0f);
        int lastY = BitUtils.round((this.parentHeight - this.child.height) / 2.0f);
        Placeable.Placement.place(scope, this.child, lastX, lastY);
        return Unit.INSTANCE;
    }
}
