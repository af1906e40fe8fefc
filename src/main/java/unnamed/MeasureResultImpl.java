/*
 * Immutable outcome of one measure pass: width, height, alignment-line positions, a rulers block
 * and a placement block, tied to the MeasureScopeImpl that built it. Placement is deferred until
 * k() is called, which runs the block in that scope's node context.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasureResult;

public final class MeasureResultImpl implements MeasureResult {
    public final Function1<PlaceableElement.PlacingScope, Unit> placementBlock;
    public final MeasureScopeImpl measureScope;
    public final int width;
    public final int height;
    public final Map<AlignmentKey, Integer> alignmentLines;
    public final Function1<RulerProvider, Unit> rulersBlock;

    /**
     * The casts only change the generic types of the two blocks; any Function1 passes at runtime,
     * and rulersBlock is stored as given, so it may be null.
     */
    public MeasureResultImpl(int i, int i2, Map<AlignmentKey, Integer> map, Function1<? super RulerProvider, Unit> rulersBlock, Function1<? super PlaceableElement.PlacingScope, Unit> placementBlock, MeasureScopeImpl measureScopeImpl) {
        this.placementBlock = (Function1<PlaceableElement.PlacingScope, Unit>) placementBlock;
        this.measureScope = measureScopeImpl;
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
        this.rulersBlock = (Function1<RulerProvider, Unit>) rulersBlock;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map<AlignmentKey, Integer> i() {
        return this.alignmentLines;
    }

    @Override
    public final void k() {
        // Placement always runs against the placing scope of the layout node behind the creating
        // scope, not one passed in.
        LayoutPlacingScope placingScope = this.measureScope.layoutNode.l;
        this.placementBlock.invoke(placingScope);
    }

    @Override
    public final Function1<RulerProvider, Unit> l() {
        return this.rulersBlock;
    }

    @Override
    public final int u() {
        return this.height;
    }
}
