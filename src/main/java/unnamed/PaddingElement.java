/*
 * Modifier element that carries four padding values and an rtlAware flag, which the constructor
 * always sets to true. The constructor rejects negative values, create builds a PaddingNode from
 * the fields, and update copies the same fields onto an existing node. equals and hashCode both
 * cover all five fields.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ModifierNodeElement;

final class PaddingElement extends ModifierNodeElement {
    public final boolean rtlAware;
    public final float start;
    public final float end;
    public final float top;
    public final float bottom;
    public final Function1<InspectorScope, Unit> inspectorAction;

    public PaddingElement(float start, float top, float end, float bottom, Function1 inspectorAction) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = true;
        this.inspectorAction = inspectorAction;
        // NaN values are let through; only negative paddings are rejected
        boolean valid = (start >= 0.0f || Float.isNaN(start)) & (top >= 0.0f || Float.isNaN(top)) & (end >= 0.0f || Float.isNaN(end)) & (bottom >= 0.0f || Float.isNaN(bottom));
        if (!valid) {
            // Called with a fixed message whenever any side is negative; the fields are already
            // assigned by then.
            Preconditions3.fail("Padding must be non-negative");
        }
    }

    @Override
    public final Modifier.ModifierNodeImpl create() {
        PaddingNode paddingNode = new PaddingNode();
        paddingNode.start = this.start;
        paddingNode.top = this.top;
        paddingNode.end = this.end;
        paddingNode.bottom = this.bottom;
        paddingNode.rtlAware = this.rtlAware;
        return paddingNode;
    }

    @Override
    public final boolean equals(Object obj) {
        PaddingElement paddingElement;
        if (obj instanceof PaddingElement) {
            paddingElement = (PaddingElement) obj;
        } else {
            paddingElement = null;
        }
        // Any object that is not a PaddingElement, null included, gives false. The four floats are
        // compared through Dp.c instead of ==, and the rtlAware flags must match as well.
        return paddingElement != null && Dp.c(this.start, paddingElement.start) && Dp.c(this.top, paddingElement.top) && Dp.c(this.end, paddingElement.end) && Dp.c(this.bottom, paddingElement.bottom) && this.rtlAware == paddingElement.rtlAware;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of start times 31, folds in top, end and bottom in that order, and
        // then adds Boolean.hashCode(rtlAware), which is 1231 for true.
        return Boolean.hashCode(this.rtlAware) + FloatHashCombiner.combine(this.bottom, FloatHashCombiner.combine(this.end, FloatHashCombiner.combine(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }

    @Override
    public final void update(Modifier.ModifierNodeImpl modifierNodeImpl) {
        PaddingNode paddingNode = (PaddingNode) modifierNodeImpl;
        // This must assign the same five fields as create, or a reused node would differ from a
        // freshly created one.
        paddingNode.start = this.start;
        paddingNode.top = this.top;
        paddingNode.end = this.end;
        paddingNode.bottom = this.bottom;
        paddingNode.rtlAware = this.rtlAware;
    }
}
