/*
 * Presents an IndexMapper as a Measurable for intrinsic measurement. Each mapping call is
 * forwarded unchanged. measure takes one side of the size from the mapper and the other from the
 * constraints: intrinsicSize picks the Max or the other mapping, and orientation picks which side
 * is computed.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntSize;

public final class IntrinsicSizeWrapper implements Measurable {
    public final IntrinsicSize intrinsicSize;
    public final IndexMapper measurable;
    public final Orientation orientation;

    public IntrinsicSizeWrapper(IndexMapper measurable, IntrinsicSize intrinsicSize, Orientation orientation) {
        this.measurable = measurable;
        this.intrinsicSize = intrinsicSize;
        this.orientation = orientation;
    }

    @Override
    public final int mapAnchor(int i) {
        return this.measurable.mapAnchor(i);
    }

    @Override
    public final int mapIndex(int i) {
        return this.measurable.mapIndex(i);
    }

    @Override
    public final int mapMaxRow(int i) {
        return this.measurable.mapMaxRow(i);
    }

    @Override
    public final Object getSource() {
        return this.measurable.getSource();
    }

    @Override
    public final int mapRow(int i) {
        return this.measurable.mapRow(i);
    }

    @Override
    public final DrawScope measure(long constraints) {
        int i;
        IntrinsicSize max = IntrinsicSize.Max;
        IntrinsicSize size = this.intrinsicSize;
        IndexMapper indexMapper = this.measurable;
        Orientation orientation = this.orientation;
        // With Width orientation, the width is computed from the max height; for example, Max with
        // a bounded max height of 100 gives IntSize(mapMaxRow(100), 100).
        if (orientation == Orientation.Width) {
            int width = size == max ? indexMapper.mapMaxRow(Constraints.maxHeight(constraints)) : indexMapper.mapRow(Constraints.maxHeight(constraints));
            // An unbounded dimension is reported as 32767 instead of the constraint's own maximum.
            i = Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 32767;
            return new IntSize(width, i);
        }
        // Otherwise the height comes from the max width through mapAnchor for Max or mapIndex for
        // other sizes, and the width follows the same bounded-or-32767 rule.
        int mapAnchor = size == max ? indexMapper.mapAnchor(Constraints.maxWidth(constraints)) : indexMapper.mapIndex(Constraints.maxWidth(constraints));
        i = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 32767;
        return new IntSize(i, mapAnchor);
    }
}
