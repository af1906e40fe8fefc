/*
 * Sizes content to its intrinsic height. In Min mode every height query and measurement uses the
 * child's min intrinsic height for the given width; in any other mode it uses the max intrinsic
 * height.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

public final class IntrinsicSizeModifier extends IntrinsicSizeNodeBase {
    public IntrinsicMode intrinsicSize;
    public boolean enforceMinHeight;

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.node.f scope, IndexMapper indexMapper, int width) {
        return this.intrinsicSize == IntrinsicMode.Min ? indexMapper.minIntrinsicHeight(width) : indexMapper.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.node.f scope, IndexMapper indexMapper, int width) {
        return this.intrinsicSize == IntrinsicMode.Min ? indexMapper.minIntrinsicHeight(width) : indexMapper.maxIntrinsicHeight(width);
    }

    @Override
    public final long calculateContentConstraints(Measurable measurable, long constraints) {
        // Uses the incoming max width. For example, max width 300 with a min intrinsic height of
        // 48 in Min mode gives width 0 to Integer.MAX_VALUE and a height of exactly 48.
        int height = this.intrinsicSize == IntrinsicMode.Min ? measurable.minIntrinsicHeight(Constraints.maxWidth(constraints)) : measurable.maxIntrinsicHeight(Constraints.maxWidth(constraints));
        // Negative intrinsic results are clamped to zero.
        if (height < 0) height = 0;
        if (height < 0) {InlineChecks.throwIllegalArgument("height must be >= 0");}
        // Fixed height, unbounded width.
        return ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean getEnforceIncoming() {
        return this.enforceMinHeight;
    }
}
