/*
 * Placement scope that answers density, font scale, layout direction and f() by asking the wrapped
 * node. It also looks up a FloatTransition's value by searching AlignmentValues tables, starting
 * at that node and moving on through r0(). A NaN result means no value was found.
 */
package unnamed;

import androidx.compose.ui.node.f;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

public final class AlignmentLineResolver extends Placeable.PlacementScope {
    public final f layoutNode;

    public AlignmentLineResolver(f node) {
        this.layoutNode = node;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final LayoutDirection d() {
        return this.layoutNode.getLayoutDirection();
    }

    @Override
    public final int f() {
        return this.layoutNode.U();
    }

    /**
     * A transform on the transition takes priority: it is called with this scope and NaN, and its
     * result is returned with no table search. When node.k is true the result is NaN at once.
     */
    @Override
    public final float c(FloatTransition floatTransition) {
        Function2<Placeable.PlacementScope, Float, Float> function2 = floatTransition.transform;
        f node = this.layoutNode;
        if (function2 != null) {
            return ((Number) function2.invoke(this, Float.NaN)).floatValue();
        }
        if (node.k) {
            return Float.NaN;
        }
        f current = node;
        // Walk up the parents until one of them provides a value for this line.
        while (true) {
            AlignmentValues table = current.m;
            float f2 = Float.NaN;
            if (table != null) {
                int index = ArrayUtils2.indexOf(floatTransition, table.keys);
                if (index >= 0) {
                    f2 = table.values[index];
                }
            }
            // A key stored with NaN counts as absent, so the search goes on to the next node. On a
            // hit, computeOffset converts the value using l1() of the node that held it and l1()
            // of the starting node.
            if (!Float.isNaN(f2)) {
                current.e0(node.u1(), floatTransition);
                return floatTransition.computeOffset(f2, current.l1(), node.l1());
            }
            f parent = current.r0();
            if (parent != null) {
                current = parent;
            } else {
                current.e0(node.u1(), floatTransition);
                return Float.NaN;
            }
        }
    }
}
