/*
 * A Placeable with a fixed measured size, set once in the constructor, whose drawContent draws
 * nothing.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FixedSizeElement extends Placeable {
    public FixedSizeElement(final int width, final int height) {
        // width in the upper 32 bits, height in the lower 32 bits
        final long l = (long) height & 0xFFFFFFFFL;
        this.setMeasuredSize(((long) width << 32) | l);
    }

    @Override
    public final int measureMinimum(final MeasureConstraints measureConstraints) {
        return Integer.MIN_VALUE;
    }

    @Override
    public final void drawContent(final long size, final float lastSize, final Function1<? super PlayerListener, Unit> callback) {
    }
}
