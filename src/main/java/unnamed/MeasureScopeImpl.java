/*
 * Measure scope bound to one layout node. D0 range-checks a width and height and wraps them with
 * the alignment lines and blocks in a MeasureResultImpl that points back to this scope; most
 * density, font-scale, direction and unit-conversion calls are forwarded to the node, with q1 and
 * x0 computed here from its density.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class MeasureScopeImpl implements ScanEventListener, MeasureScope {
    /**
     * Node whose density, font scale and layout direction every conversion below relies on.
     */
    public final androidx.compose.ui.node.d layoutNode;
    public ApproachNode measurePolicy;
    public boolean measurePending;

    public MeasureScopeImpl(androidx.compose.ui.node.d layoutNode, ApproachNode approachNode) {
        this.layoutNode = layoutNode;
        this.measurePolicy = approachNode;
    }

    @Override
    public final MeasureResult D0(int i, int i2, Map<AlignmentKey, Integer> map, Function1<? super RulerProvider, Unit> rulersBlock, Function1<? super PlaceableElement.PlacingScope, Unit> placementBlock) {
        // -16777216 is 0xFF000000, so any bit above the low 24, including the sign bit of a
        // negative size, fails; e.g. 16777216 x 10 throws while 16777215 x 10 passes.
        if ((i & (-16777216)) != 0 || ((-16777216) & i2) != 0) {
            PreconditionsKt.throwIllegalState(("Size(" + i + " x " + i2) + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // Passing this scope lets the result later place its content through this node's placing
        // scope.
        return new MeasureResultImpl(i, i2, map, rulersBlock, placementBlock, this);
    }

    @Override
    public final boolean I1() {
        return false;
    }

    @Override
    public final float J0(long j) {
        return this.layoutNode.J0(j);
    }

    @Override
    public final MeasureResult P0(int i, int i2, Map<AlignmentKey, Integer> map, Function1<? super PlaceableElement.PlacingScope, Unit> placementBlock) {
        // P0 skips this scope's check and delegates to the node's own D0, always with no rulers
        // block.
        return this.layoutNode.D0(i, i2, map, null, placementBlock);
    }

    @Override
    public final long V(float f) {
        return this.layoutNode.V(f);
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
    public final LayoutDirection getLayoutDirection() {
        // Layout direction is read straight from the node's field p.z rather than through a node
        // method.
        return this.layoutNode.p.z;
    }

    @Override
    public final int h0(float f) {
        return this.layoutNode.h0(f);
    }

    @Override
    public final float k0(long j) {
        return this.layoutNode.k0(j);
    }

    @Override
    public final float p1(int i) {
        return this.layoutNode.p1(i);
    }

    @Override
    public final float q1(float f) {
        // Pixels to dp: divides by density, e.g. 42 at density 2.0 gives 21.
        return f / this.layoutNode.getDensity();
    }

    @Override
    public final long s(long j) {
        return this.layoutNode.s(j);
    }

    @Override
    public final long v1(long j) {
        return this.layoutNode.v1(j);
    }

    @Override
    public final long w(float f) {
        return this.layoutNode.w(f);
    }

    @Override
    public final float x0(float f) {
        // Inverse of q1: multiplies by density, so 21 at density 2.0 gives 42.
        return this.layoutNode.getDensity() * f;
    }

    @Override
    public final int z0(long j) {
        return this.layoutNode.z0(j);
    }
}
