/*
 * Layout modifier node that can pin a child's width and height to fixed pixel sizes read from two
 * optional value holders, each multiplied by scale. A side whose holder is null or holds
 * Integer.MAX_VALUE keeps the incoming min and max constraints, while a pinned side gets equal min
 * and max. The child is reported at its measured size and placed through a TargetApplier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;

public final class ConstrainedLayoutNode extends Modifier.ModifierNodeImpl implements LayoutModifier {
    public float scale;
    public ValueHolder7<Integer> widthConstraint;
    public ValueHolder7<Integer> heightConstraint;

    public ConstrainedLayoutNode() {
        throw null;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints) {
        ValueHolder7<Integer> widthConstraint = this.widthConstraint;
        // Example: a holder value of 40 with scale 2.5 gives round(100.0) = 100; MAX_VALUE marks
        // an unset side and is never scaled.
        int w2 = (widthConstraint != null && ((Number) widthConstraint.getValue()).intValue() != Integer.MAX_VALUE)
                ? Math.round(((Number) widthConstraint.getValue()).floatValue() * scale)
                : Integer.MAX_VALUE;

        ValueHolder7<Integer> heightConstraint = this.heightConstraint;
        int h2 = (heightConstraint != null && ((Number) heightConstraint.getValue()).intValue() != Integer.MAX_VALUE)
                ? Math.round(((Number) heightConstraint.getValue()).floatValue() * scale)
                : Integer.MAX_VALUE;

        int minW = w2 != Integer.MAX_VALUE ? w2 : Constraints.minWidth(constraints);
        int minH = h2 != Integer.MAX_VALUE ? h2 : Constraints.minHeight(constraints);
        // With w2 = 100, both min and max width become 100, forcing that width on the child.
        Placeable placeable = measurable.measure(ConstraintsFactory.create(minW, (w2 == Integer.MAX_VALUE) ? Constraints.maxWidth(constraints) : w2, minH, (h2 == Integer.MAX_VALUE) ? Constraints.maxHeight(constraints) : h2));
        int w = placeable.getWidth();
        int h = placeable.getHeight();

        return receiver.layout(w, h, MapsKt.emptyMap(), new TargetApplier(placeable));
    }

    public ConstrainedLayoutNode(int i) {}
}
